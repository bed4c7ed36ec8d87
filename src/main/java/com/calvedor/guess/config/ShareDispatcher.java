/*
 * Routes a share request by type: 1 and 2 go to WeChat, where SelectionState.selectedName picks
 * the beta or normal app id and listener, and 3 and 4 go to QQ. Each route wraps the caller's
 * listener in a platform listener that carries the original type back with the result.
 */
package com.calvedor.guess.config;

import com.dalbeto.openqqshare.QQShareHandler;
import com.dalbeto.openqqshare.bean.ShareParams;
import com.dalbeto.wechatshare.WechatShareManager;
import com.dalbeto.wechatshare.bean.WechatShareConfig;
import com.dalbeto.wechatshare.bean.WechatShareParams;

/**
 * 分享分发器
 */
public class ShareDispatcher {

	/**
	 * @param type 1、2微信，3、4QQ
	 */
	public static void share(int type, String title, String content, String url, String imageUrl,
			ShareResultListener listener) {
		// Any other type matches no case, so nothing starts and the listener is never called.
		switch (type) {
		case 1:
		case 2: {
			if (SelectionState.selectedName.equals("beta")) {
				WechatShareManager wechatShare = WechatShareManager.getInstance();
				wechatShare.setConfig(WechatShareConfig.create("YOUR_BETA_WECHAT_APP_ID"));
				// The config is set before start, and type - 1 turns 1 and 2 into 0 and 1 for the
				// WeChat parameters.
				wechatShare.start(new BetaWeChatShareListener(listener, type),
						WechatShareParams.create(title, content, url, 0, imageUrl,
								"com.calvedor.guess.beta.wxapi.WXEntryActivity", type - 1, "YOUR_BETA_WECHAT_APP_ID"));
				break;
			}

			WechatShareManager wechatShare = WechatShareManager.getInstance();
			wechatShare.setConfig(WechatShareConfig.create("YOUR_WECHAT_APP_ID"));
			wechatShare.start(new WeChatShareListener(listener, type),
					WechatShareParams.create(title, content, url, 0, imageUrl, "com.calvedor.guess.beta.wxapi.WXEntryActivity",
							type - 1, "YOUR_WECHAT_APP_ID"));
			break;
		}
		case 3:
		case 4:
			// type - 3 turns 3 into 0 and 4 into 1.
			QQShareHandler.getInstance().start(new QQShareListener(listener, type),
					ShareParams.create(title, content, url, 0, imageUrl, type - 3, "YOUR_QQ_APP_ID"));
			break;
		}
	}

}
