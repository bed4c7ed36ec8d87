/*
 * Receives progress events from a WeChat share started for the beta build, shows each message as a
 * toast and forwards a mapped state to the caller's ShareResultListener.
 */
package com.calvedor.guess.config;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.login.callback.AuthProgressCallback;

/**
 * Beta版微信分享回调
 */
final class BetaWeChatShareListener implements AuthProgressCallback {
	final ShareResultListener listener;
	final int                shareType;

	BetaWeChatShareListener(ShareResultListener listener, int shareType) {
		this.listener = listener;
		this.shareType = shareType;
	}

	@Override
	public void onProgress(int iErrorCode, String errmsg, int event) {
		ToastUtils.showToast(errmsg, event);

		// 事件映射为状态：0→2，1、2→1，3→4，其他→0
		int state;
		switch (event) {
		case 0:
			state = 2;
			break;
		case 1:
		case 2:
			state = 1;
			break;
		case 3:
			state = 4;
			break;
		default:
			state = 0;
			break;
		}
		if (listener != null) {
			// Success depends only on iErrorCode being 0, not on the mapped state; with a null
			// listener only the toast appears.
			listener.onShareResult(shareType, state, iErrorCode == 0, errmsg);
		}
	}
}
