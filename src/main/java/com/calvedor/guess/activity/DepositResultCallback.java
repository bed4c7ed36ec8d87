/*
 * Handles the reply to a deposit submission sent by DepositSubmitClickListener. Every outcome
 * dismisses the loading dialog. Only a reply that passes checkFlagOne opens GSDepositListActivity,
 * sets RESULT_OK and finishes the deposit screen. Errors show a toast and leave the form open so
 * the user can submit again.
 */
package com.calvedor.guess.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

//提交数据的回调接口实现
class DepositResultCallback implements RequestListener {
	final DepositSubmitClickListener owner;
	
	DepositResultCallback(DepositSubmitClickListener sender) {
		owner = sender;
	}
	
	@Override
	public void onError(int nErrCode) {
		ToastUtils.showToast("网络异常", 1);
		owner.activity.loadingDialog.dismiss();
	}
	
	@Override
	public void onSuccess(Map mapHeads, String strBody, byte[] byBody) {
		String errorInfo = ResponseParser.checkFlagOne(strBody);
		if (errorInfo.equals("")) {
			//隐藏正在加载对话框并打开列表界面
			owner.activity.loadingDialog.dismiss();
			Intent depositIntent = new Intent(owner.activity, GSDepositListActivity.class);
			owner.activity.startActivityIfAllowed(depositIntent);
			// The result is set before finish so the screen that launched this one receives
			// RESULT_OK.
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
		} else {
			ToastUtils.showToast(errorInfo, 1);
			owner.activity.loadingDialog.dismiss();
		}
	}
}
