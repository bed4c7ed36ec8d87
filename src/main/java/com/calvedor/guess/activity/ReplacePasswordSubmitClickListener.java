/*
 * Validates and sends a password change. Both fields must be non-empty, and each failure toasts
 * its own message and returns before the dialog appears. Both passwords are hashed with
 * HashUtil.hash before going into buildModifyPwdRequest, and ReplacePasswordCallback later
 * dismisses the loading dialog.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.control.ToastUtils;

class ReplacePasswordSubmitClickListener implements View.OnClickListener
  {
    final GSReplacePasswordActivity activity;

    ReplacePasswordSubmitClickListener(GSReplacePasswordActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      String oldString = activity.oldPasswordEdit.getText().toString();
      String newString = activity.newPasswordEdit.getText().toString();
      
      // Only an empty string is refused; a single space passes this check.
      if (oldString.length()==0){
    	  ToastUtils.showToast("原密码不能为空", 1);
    	  return;
      }
      
      if (newString.length()==0){
    	  ToastUtils.showToast("新密码不能为空", 1);
    	  return;
      }      

      activity.loadingDialog.setMessage("正在修改密码...");
      activity.loadingDialog.show();
      com.calvedor.guess.api.RequestFactory.buildModifyPwdRequest(new ReplacePasswordCallback(this), HashUtil.hash(activity.oldPasswordEdit.getText().toString()), HashUtil.hash(activity.newPasswordEdit.getText().toString()));
    }
  }
