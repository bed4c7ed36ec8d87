/*
 * Checks the deposit form and submits it. A name is always required; depositType 2 also needs the
 * phone input and type 3 the account field. A valid form shows the loading dialog and sends a
 * convert request. Its type is 2 for phone deposits and 1 otherwise, and its target is the phone
 * or account text.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

//提交按钮点击监听
class DepositSubmitClickListener implements View.OnClickListener {
	final GSDepositActivity activity;
	
	DepositSubmitClickListener(GSDepositActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//判断数据是否合法
		if (activity.nameEdit.getText().length() == 0) {
			ToastUtils.showToast("姓名不能为空", 1);
		} else if (activity.depositType == 2 && activity.phoneEdit.getInputText().length() == 0) {
			ToastUtils.showToast("充值手机号不能为空", 1);
		} else if (activity.depositType == 3 && activity.accountEdit.getText().length() == 0) {
			ToastUtils.showToast("充值帐号不能为空", 1);
		} else {
			//显示正在加载对话框
			activity.loadingDialog.setMessage("正在提交...");
			// The dialog is shown before the request so DepositResultCallback can dismiss it on
			// every outcome. Example: depositType 3 sends type 1 with accountEdit's text.
			activity.loadingDialog.show();
			//联网，请求提交数据
			RequestFactory.buildConvertRequest(new DepositResultCallback(this), 
				activity.depositType == 2 ? 2 : 1, activity.nameEdit.getText().toString(), 
				activity.depositType == 2 ? activity.phoneEdit.getInputText() : activity.accountEdit.getText().toString());
		}
	}
}
