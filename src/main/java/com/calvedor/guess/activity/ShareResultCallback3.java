/*
 * Upload listener for the share post started by ShareSubmitClickListener. onResult treats codes 0
 * and -5 as no error; any other code toasts and closes the dialog. onSuccess passes the body and
 * the activity's chooser to ResponseParser.getMessage, and an empty message opens
 * GSShareSuccessActivity with chooser.value as Point. The dialog is dismissed after every success
 * reply, and upload progress is ignored.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.UploadListener;
import com.calvedor.guess.api.ResponseParser;

import org.apache.http.Header;

class ShareResultCallback3
  implements UploadListener
{
  final ShareSubmitClickListener submitListener;

  ShareResultCallback3(ShareSubmitClickListener submitListener)
  {
    this.submitListener = submitListener;
  }

  public void onResult(int code) {
    if ((code != 0) && (code != -5)) {
      ToastUtils.showToast("网络异常", 1);
      this.submitListener.activity.dismissDialog();
    }
  }

  public void onSuccess(Header[] headers, String body, Header[] cookies, byte[] bytes)
  {
    String str = ResponseParser.getMessage(body, this.submitListener.activity.chooser);
    if (str.equals("")) {
      Intent intent = new Intent(this.submitListener.activity, GSShareSuccessActivity.class);
      intent.putExtra("Point", this.submitListener.activity.chooser.value);
      this.submitListener.activity.startActivityForResultIfAllowed(intent, 0);
    } else {
      ToastUtils.showToast(str, 1);
    }
    this.submitListener.activity.dismissDialog();
  }

  public void onProgress(int sent, int total)
  {
  }
}
