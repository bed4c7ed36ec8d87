/*
 * Handles the reply to the nickname change sent by ReplaceNicknameSubmitClickListener. If the
 * parser returns an empty string, the nickname is saved and the screen closes. Any other result is
 * toasted and the screen stays open. The loading dialog is dismissed on every outcome.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class ReplaceNicknameCallback implements RequestListener
  {
    final ReplaceNicknameSubmitClickListener clickListener;

    ReplaceNicknameCallback(ReplaceNicknameSubmitClickListener clickListener)
    {
      this.clickListener = clickListener;
    }

    public void onError(int statusCode)
    {
      ToastUtils.showToast("网络异常", 1);
      clickListener.activity.loadingDialog.dismiss();
    }

    public void onSuccess(Map headers, String response, byte[] bytes)
    {
      String str = ResponseParser.parseGuessSuccess(response);
      if (str.equals("")) {
        // The saved value is read from nicknameEdit again at reply time, so any text typed while
        // the request ran is what gets stored.
        SessionManager.getInstance().setDescription(clickListener.activity.nicknameEdit.getText().toString());
        clickListener.activity.finish();
      } else {
        ToastUtils.showToast(str, 1);
      }
      clickListener.activity.loadingDialog.dismiss();
    }
  }
