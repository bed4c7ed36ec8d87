/*
 * Handles responses for the buy-integral activity's second (expand) list, parsed with
 * parseConsumeHistory, in three modes: 0 is a first load, 1 a reload and 2 a load-more. A parse
 * without error advances expandPage. Modes 0 and 1 replace expandItems and pick the switcher
 * child, and mode 2 appends. The expand list's setRefreshing state is then set from whether fewer
 * than 10 rows came back.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

//下拉刷新/重试/加载更多的第二个列表数据回调接口
class BuyIntegralSecondListCallback implements RequestListener {
	final GSBuyIntegralActivity activity;
	/**
	 * Mode 1 has no branch in onError, so a network error during a reload changes nothing on
	 * screen.
	 */
	final int mode;
	
	BuyIntegralSecondListCallback(GSBuyIntegralActivity sender, int nMode) {
		activity = sender;
		mode = nMode;
	}
	
	@Override
	public void onError(int nErrCode) {
		if (mode == 0) {
			activity.expandSwitcher.showChild(1);
		} else if (mode == 2) {
			ToastUtils.showToast("网络异常", 1);
			activity.expandList.setRefreshing(false, false);
		}
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		ArrayList rawGoodsList = new ArrayList();
		String errorInfo = ResponseParser.parseConsumeHistory(strBody, rawGoodsList);
		if (errorInfo.equals("")) {
			//页码加一
			activity.expandPage++;
			//对列表进行刷新或加载操作
			if (mode == 0 || mode == 1) {
				activity.expandItems.clear();
				activity.expandItems.addAll(rawGoodsList);
				activity.expandAdapter.notifyDataSetChanged();
				//设置页面状态
				if (rawGoodsList.size() == 0) {
					activity.expandSwitcher.showChild(2);
				} else {
					activity.expandSwitcher.showChild(0);
				}
			} else {
				activity.expandItems.addAll(rawGoodsList);
				activity.expandAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showToast(errorInfo, 1);
			// A server error on a first load shows the same status as an empty list.
			if (mode == 0) {
				activity.expandSwitcher.showChild(2);
			}
		}
		//设置加载更多状态
		if (mode == 0 || mode == 1) {
			// Example: 3 rows call setRefreshing(true, false), and 10 or more rows call
			// setRefreshing(false, false).
			if (rawGoodsList.size() < 10) {
				activity.expandList.setRefreshing(true, false);
			} else {
				activity.expandList.setRefreshing(false, false);
			}
		} else if (mode == 2) {
			// Requiring an empty error text keeps a failed parse, whose list is empty, from being
			// treated as a short final page.
			if (rawGoodsList.size() < 10 && errorInfo.equals("")) {
				activity.expandList.setRefreshing(true, true);
			} else {
				activity.expandList.setRefreshing(false, false);
			}
		}
	}
}
