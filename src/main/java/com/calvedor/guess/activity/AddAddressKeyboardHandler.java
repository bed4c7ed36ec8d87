/*
 * Handler whose dispatchMessage opens the soft keyboard for the add-address activity's address
 * field whenever a message arrives, but only while that field has focus.
 */
package com.calvedor.guess.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbeto.config.JKSystem;

//弹出键盘
class AddAddressKeyboardHandler extends Handler {
	final GSAddAddressActivity activity;
	
	AddAddressKeyboardHandler(GSAddAddressActivity sender) {
		activity = sender;
	}
	
	/**
	 * Overriding dispatchMessage instead of handleMessage means every message, whatever its what
	 * code, runs the focus check.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		//如果编辑框有焦点
		if (activity.addressEdit.hasFocus()) {
			//弹出
			JKSystem.OpenKeyboard(activity.addressEdit);
		}
	}
}
