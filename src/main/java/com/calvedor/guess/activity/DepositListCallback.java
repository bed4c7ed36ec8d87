/*
 * Handles deposit-list responses in three modes: 0 is a first load, 1 is pull-to-refresh and 2 is
 * load-more. Modes 0 and 1 replace the items and pick the status child, and mode 2 appends. Mode 1
 * stops the refresh layout whatever the outcome. A parse without error advances page.
 * listView.setRefreshing is then set from whether fewer than 10 rows arrived.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.ArrayList;
import java.util.Map;

//下拉刷新/重试/加载更多的列表数据回调接口
class DepositListCallback implements RequestListener {
	final GSDepositListActivity owner;
	final int mode;
	
	DepositListCallback(GSDepositListActivity sender, int nMode) {
		owner = sender;
		mode = nMode;
	}
	
	@Override
	public void onError(int nErrCode) {
		if (mode == 0) {
			owner.statusSwitcher.showChild(1);
		} else if (mode == 1) {
			ToastUtils.showToast("网络异常", 1);
			owner.refreshLayout.stopRefresh();
		} else if (mode == 2) {
			ToastUtils.showToast("网络异常", 1);
			owner.listView.setRefreshing(false, false);
		}
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		ArrayList newRecords = new ArrayList();
		String errorInfo = ResponseParser.parseConvertList(strBody, newRecords);
		if (errorInfo.equals("")) {
			//页码加一
			owner.page++;
			//对列表进行刷新或加载操作
			if (mode == 0 || mode == 1) {
				owner.items.clear();
				owner.items.addAll(newRecords);
				owner.adapter.notifyDataSetChanged();
				//设置页面状态
				if (owner.items.size() == 0) {
					owner.statusSwitcher.showChild(2);
				} else {
					owner.statusSwitcher.showChild(0);
				}
				//判断是否要重置刷新
				if (mode == 1) {
					owner.refreshLayout.stopRefresh();
				}
			} else {
				owner.items.addAll(newRecords);
				owner.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showToast(errorInfo, 1);
			// A server error on a plain load shows the same status as an empty list; a refresh keeps
			// the list and stops.
			if (mode == 0) {
				owner.statusSwitcher.showChild(2);
			} else if (mode == 1) {
				owner.refreshLayout.stopRefresh();
			}
		}
		//设置加载更多状态
		if (mode == 0 || mode == 1) {
			// Example: 4 new rows call setRefreshing(true, false), and 10 or more rows call
			// setRefreshing(false, false).
			if (newRecords.size() < 10) {
				owner.listView.setRefreshing(true, false);
			} else {
				owner.listView.setRefreshing(false, false);
			}
		} else if (mode == 2) {
			// A parse error yields an empty newRecords, so the error check stops it from looking
			// like a short last page.
			if (newRecords.size() < 10 && errorInfo.equals("")) {
				owner.listView.setRefreshing(true, true);
			} else {
				owner.listView.setRefreshing(false, false);
			}
		}
	}
}
