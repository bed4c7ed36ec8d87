/*
 * Handles responses for the buy-integral activity's first (income) list in three modes: 0 is a
 * first load, 1 a reload and 2 a load-more. A parse without error advances incomePage. Modes 0 and
 * 1 replace incomeItems and pick the switcher child, and mode 2 appends. After any reply, the
 * list's setRefreshing state is set from the page size, where fewer than 10 rows marks the last
 * page.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

//下拉刷新/重试/加载更多的第一个列表数据回调接口
class BuyIntegralListCallback implements RequestListener {
	final GSBuyIntegralActivity activity;
	/**
	 * Mode 1 has no branch in onError, so a network error during a reload leaves the screen as it
	 * is.
	 */
	final int mode;
	
	BuyIntegralListCallback(GSBuyIntegralActivity sender, int nMode) {
		activity = sender;
		mode = nMode;
	}
	
	@Override
	public void onError(int nErrCode) {
		if (mode == 0) {
			activity.incomeSwitcher.showChild(1);
		} else if (mode == 2) {
			ToastUtils.showToast("网络异常", 1);
			activity.incomeList.setRefreshing(false, false);
		}
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		ArrayList rawGoodsList = new ArrayList();
		String errorInfo = ResponseParser.parseConsumeList(strBody, rawGoodsList);
		if (errorInfo.equals("")) {
			//页码加一
			activity.incomePage++;
			//对列表进行刷新或加载操作
			if (mode == 0 || mode == 1) {
				activity.incomeItems.clear();
				activity.incomeItems.addAll(rawGoodsList);
				activity.incomeAdapter.notifyDataSetChanged();
				//设置页面状态
				if (rawGoodsList.size() == 0) {
					activity.incomeSwitcher.showChild(2);
				} else {
					activity.incomeSwitcher.showChild(0);
				}
			} else {
				activity.incomeItems.addAll(rawGoodsList);
				activity.incomeAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showToast(errorInfo, 1);
			// A server error on a first load shows the same status as an empty list.
			if (mode == 0) {
				activity.incomeSwitcher.showChild(2);
			}
		}
		//设置加载更多状态
		if (mode == 0 || mode == 1) {
			// Example: a 7-row page calls setRefreshing(true, false), while a page of 10 or more
			// rows calls setRefreshing(false, false).
			if (rawGoodsList.size() < 10) {
				activity.incomeList.setRefreshing(true, false);
			} else {
				activity.incomeList.setRefreshing(false, false);
			}
		} else if (mode == 2) {
			// A failed parse also leaves the list empty, so the error check keeps a server error
			// from counting as a short last page.
			if (rawGoodsList.size() < 10 && errorInfo.equals("")) {
				activity.incomeList.setRefreshing(true, true);
			} else {
				activity.incomeList.setRefreshing(false, false);
			}
		}
	}
}
