/*
 * Submits the nickname: shows the loading dialog, then calls buildModifyOwnInfoRequest with the
 * fixed argument 4 and the field text; ReplaceNicknameCallback dismisses the dialog when the reply
 * arrives.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ReplaceNicknameSubmitClickListener implements View.OnClickListener
  {
    final GSReplaceNicknameActivity activity;

    ReplaceNicknameSubmitClickListener(GSReplaceNicknameActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View v)
    {
      activity.loadingDialog.setMessage("正在提交...");
      activity.loadingDialog.show();
      com.calvedor.guess.api.RequestFactory.buildModifyOwnInfoRequest(new ReplaceNicknameCallback(this), 4, activity.nicknameEdit.getText().toString());
    }
  }
