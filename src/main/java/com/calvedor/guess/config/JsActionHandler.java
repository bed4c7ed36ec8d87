/*
 * Uses log callbacks as a message channel. An info text is parsed as JSON, and its action field
 * either stores a new total of points, with a toast for points just added, or makes a reflective
 * call on the current activity. An error text relaunches the app's launch screen, and debug
 * messages are dropped.
 */
package com.calvedor.guess.config;

import android.content.Intent;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.crash.CrashHandler;
import com.dalbeto.json.JsonParser;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.log.LogWriter;
import com.calvedor.guess.manager.SessionManager;

/**
 * 回调消息中的动作处理
 */
final class JsActionHandler implements LogWriter {

	@Override
	public void debug(String LineString, String FileName, String DebugText) {

	}

	@Override
	public void info(String LineString, String FileName, String InfoText) {
		// Null text is ignored, and an action other than updateIntegral or reflect does nothing.
		if (InfoText != null) {
			JsonParser params = new JsonParser();
			params.parse(InfoText);
			String action = params.get("action");
			if (action != null) {
				if (action.equals("updateIntegral")) // 更新积分
				{
					int totalIntegral_i = JKConvert.toInt(params.get("totalIntegral"));
					SessionManager.getInstance().setTotal(totalIntegral_i);// 总积分
					String addIntegral = params.get("addIntegral");
					// The total is stored either way; the toast shows only for a real increase, so
					// addIntegral "50" gives 你购买的50积分已经到账, while null, "" or "0" show nothing.
					if (addIntegral != null && !addIntegral.equals("0") && !addIntegral.equals("")) {
						ToastUtils.showToast("你购买的" + addIntegral + "积分已经到账", 1);
					}
				} else if (action.equals("reflect")) // 反射调用
				{
					String value = params.get("value");
					if (value != null) {

						CrashHandler.reflect(JKSystem.GetCurrentActivity(), "com.calvedor.guess.config.GSReflect", value);
					}
				}
			}
		}
	}

	@Override
	public void error(String LineString, String FileName, String InfoText) {
		// 重新拉起应用的启动界面
		Intent App_Intent = AppContext.context.getPackageManager().getLaunchIntentForPackage(JKSystem.GetPackageName());
		if (App_Intent != null) {
			JsonParser params = new JsonParser();
			params.parse(InfoText);
			if (params.get("action") != null) {

			}
			// NEW_TASK is needed because the start comes from the application context rather than
			// an activity, and CLEAR_TOP drops activities above an existing launch activity.
			App_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AppContext.context.startActivity(App_Intent);
		}
	}

}
