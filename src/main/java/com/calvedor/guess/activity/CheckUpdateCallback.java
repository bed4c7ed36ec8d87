/*
 * Receives the update-check reply started by CheckUpdateClickListener. It calls parseUpdateInfo
 * first, then reads the update fields from PreferenceStore and compares the stored version code
 * with the one from JKSystem.GetVersionCode. The loading dialog is dismissed on error and on both
 * success branches.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.config.JKSystem;
import com.dalbeto.config.PreferenceStore;
import com.dalbeto.control.DialogUtils;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class CheckUpdateCallback implements RequestListener
  {
    final CheckUpdateClickListener checkListener;

    CheckUpdateCallback(CheckUpdateClickListener checkListener)
    {
      this.checkListener = checkListener;
    }

    public void onError(int statusCode)
    {
      ToastUtils.showToast("网络异常", 1);
      checkListener.activity.loadingDialog.dismiss();
    }

    public void onSuccess(Map headers, String response, byte[] bytes)
    {
      ResponseParser.parseUpdateInfo(response);
      int i = JKSystem.GetVersionCode();
      // An empty stored code, or one not above the current code, counts as up to date; e.g. stored
      // 12 against current 12 shows the latest-version toast.
      if ((PreferenceStore.getString("GUESS_UPDATE_VERSIONCODE").equals("")) || (JKConvert.toInt(PreferenceStore.getString("GUESS_UPDATE_VERSIONCODE")) <= i))
      {
        ToastUtils.showToast("当前已经是最新版本", 1);
        checkListener.activity.loadingDialog.dismiss();
      }
      else {
        // Confirming hands off to UpdateDialogConfirmListener.
        DialogUtils.createConfirmDialog(checkListener.activity, "检测到新版本" + PreferenceStore.getString("GUESS_UPDATE_VERSIONNAME"), PreferenceStore.getString("GUESS_UPDATE_DESCRIBE"), "马上升级", new UpdateDialogConfirmListener(this), "暂不升级");
        checkListener.activity.loadingDialog.dismiss();
      }
    }
  }
