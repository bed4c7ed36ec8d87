/*
 * Handles the password-change reply. The response goes through parseLoginResult along with a hash
 * of the new password, and an empty result means success: the dialog is dismissed, the result set
 * to -1 (Activity.RESULT_OK) and the screen finished. A non-empty result is toasted and the user
 * stays on the screen, while a network error toasts and dismisses the dialog.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class ReplacePasswordCallback implements RequestListener
  {
    final ReplacePasswordSubmitClickListener submitListener;

    ReplacePasswordCallback(ReplacePasswordSubmitClickListener submitListener)
    {
      this.submitListener = submitListener;
    }

    public void onError(int statusCode)
    {
      ToastUtils.showToast("网络异常", 1);
      submitListener.activity.loadingDialog.dismiss();
    }

    public void onSuccess(Map headers, String response, byte[] bytes)
    {
      // The new password is re-read from its field and hashed with the same HashUtil.hash that the
      // request used.
      String str = ResponseParser.parseLoginResult(response, HashUtil.hash(submitListener.activity.newPasswordEdit.getText().toString()));
      if (str.equals(""))
      {
        submitListener.activity.loadingDialog.dismiss();
        submitListener.activity.setResult(-1);
        submitListener.activity.finish();
      }
      else
      {
        ToastUtils.showToast(str, 1);
        submitListener.activity.loadingDialog.dismiss();
      }
    }
  }
