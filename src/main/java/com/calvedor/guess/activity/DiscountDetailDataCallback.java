/*
 * Fills the discount detail page from one goods response. A new GoodBean is stored on the activity
 * and filled by parseGoodsGuess. On success this fills the header images, text fields, guess
 * record rows, buy area and merchant card, notifies the adapter and shows switcher child 0. A
 * parse error shows child 2 with a toast, and a network error shows child 1.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.bean.RecordItem;
import com.calvedor.guess.config.SelectionState;
import com.calvedor.R;

import java.util.Map;

//数据回调接口实现
class DiscountDetailDataCallback implements RequestListener {
	final GSDiscountDetailActivity activity;
	
	DiscountDetailDataCallback(GSDiscountDetailActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onError(int nErrCode) {
		activity.statusSwitcher.showChild(1);
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		activity.goodsInfo = new GoodBean();
		String errorInfo = ResponseParser.parseGoodsGuess(strBody, activity.goodsInfo);
		if (errorInfo.equals("")) {
			//加载头图
			activity.adItems.clear();
			// adItems is cleared first so a repeated load does not stack images from an earlier
			// response.
			activity.adItems.addAll(activity.goodsInfo.images);
			//为各控件填充数据
			activity.goodNameView.setText(activity.goodsInfo.goodsName);
			activity.numView.setText("已售" + activity.goodsInfo.salesNum + activity.goodsInfo.unit);
			// marketPrice is cast to int, so a price of 99.9 shows as ￥99.
			activity.priceView.setText("￥" + (int)activity.goodsInfo.marketPrice);
			// The remaining count is ranks minus salesNum. Example: ranks 50 and salesNum 12 show
			// 38 followed by the unit.
			activity.collectView.setText("剩" + (activity.goodsInfo.ranks - activity.goodsInfo.salesNum) + activity.goodsInfo.unit);
			activity.peopleNumView.setText(activity.goodsInfo.guessNum + "人参与竞猜");
			// The auto-flow interval is 5000 ms when SelectionState.selectedIndex is 1 and 15000
			// ms otherwise.
			activity.adPageControl.startAutoFlow(SelectionState.selectedIndex == 1 ? 5000 : 15000);
			activity.introduceView.setHtmlText(activity.goodsInfo.introduction);
			activity.telephoneView.setText(activity.goodsInfo.contactPhone);
			activity.webView.setText(activity.goodsInfo.url);
			//没有详情时隐藏详情布局
			if (activity.goodsInfo.url.length() <= 0) {
				activity.webLayout.setVisibility(View.GONE);
			}
			//加载记录列表
			activity.recordListLayout.removeAllViews();
			// Rows are rebuilt from guessRecords after removeAllViews, so each load shows exactly
			// this response's records.
			for (int i = 0; i < activity.goodsInfo.guessRecords.size(); ++i) {
				View recordView = activity.getLayoutInflater().inflate(R.layout.guess_recordlistholder, null);
				TextView tvRecord = (TextView)recordView.findViewById(R.id.tvRecord);
				TextView tvNumber = (TextView)recordView.findViewById(R.id.tvNumber);
				LinearLayout vlTips = (LinearLayout)recordView.findViewById(R.id.vlTips);
				String originalStr = DateFormatter.format(false, ((RecordItem)activity.goodsInfo.guessRecords.get(i)).time);
				// The time is cut at its last colon to drop the seconds. Example: 12:30:45 becomes
				// 12:30.
				tvRecord.setText(((RecordItem)activity.goodsInfo.guessRecords.get(i)).label + "      " + originalStr.substring(0, originalStr.lastIndexOf(":")));
				tvNumber.setText(((RecordItem)activity.goodsInfo.guessRecords.get(i)).type + "折");
				if (((RecordItem)activity.goodsInfo.guessRecords.get(i)).selected) {
					tvRecord.setTextColor(0xffff5555);
					tvNumber.setTextColor(0xffff5555);
				}
				activity.recordListLayout.addView(recordView);
			}
			//判断是否隐藏购买布局
			if (activity.goodsInfo.minCutoff > 0) {
				activity.discountView.setText("你已获得折扣" + activity.goodsInfo.minCutoff + "折");
				activity.buyLayout.setVisibility(View.VISIBLE);
			} else {
				activity.buyLayout.setVisibility(View.INVISIBLE);
			}
			//更新微信信息
			activity.superNameView.setText(activity.goodsInfo.merchantName);
			activity.superIntroView.setText(activity.goodsInfo.merchantTxt);
			activity.wechatNameView.setText("微信：" + activity.goodsInfo.wechatName);
			activity.wechatIdView.setText("微信号：" + activity.goodsInfo.wechatNo);
			activity.qrcodeImage.setImageHttp(activity.goodsInfo.qrCodeUrl);
			//刷新列表
			activity.adapter.notifyDataSetChanged();
			//切换页面状态
			activity.statusSwitcher.showChild(0);
		} else {
			activity.statusSwitcher.showChild(2);
			ToastUtils.showToast(errorInfo, 1);
		}
	}
}
