package com.calvedor.guess.config;

/**
 * 分享结果统一回调接口
 */
public interface ShareResultListener {
	/**
	 * @param shareType 分享类型：1、2微信，3、4QQ
	 * @param state 状态码（0、1、2、4）
	 * @param success 是否成功
	 * @param message 消息内容
	 */
	void onShareResult(int shareType, int state, boolean success, String message);
}
