/*
 * Ends the login screen if it is still open when any message is dispatched, first reporting code 2
 * with the login-cancelled message through the auth manager.
 */
package com.dalbeto.openqqshare;

import android.os.Handler;
import android.os.Message;

class LoginTimeoutHandler extends Handler {

	final OpenQQLoginActivity activity;
	
	LoginTimeoutHandler(OpenQQLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (!activity.isFinishing()) {
			OpenQQAuthManager.getInstance().deliverResult(2, "登录取消", null);
	        activity.finish();
	    }
	}

}
