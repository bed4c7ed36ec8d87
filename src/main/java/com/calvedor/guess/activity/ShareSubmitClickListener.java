/*
 * Validates and posts a share: the comment must be non-empty and at least one image path chosen,
 * each failure toasting and returning before any dialog shows. The comment, image paths and
 * shareId go to buildAddShowTimeRequest with ShareResultCallback3, which dismisses the dialog.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class ShareSubmitClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;

    ShareSubmitClickListener(GSShareActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      if (activity.commentInput.getText().toString().length()==0){
    	  ToastUtils.showToast("您还没有填写评论", 1);
    	  return;
      }
      
      if (activity.imagePaths.size()==0){
    	  ToastUtils.showToast("您还没有选择图片", 1);
    	  return;
      }
      
      activity.showMessage("正在晒奖品...");
      RequestFactory.buildAddShowTimeRequest(new ShareResultCallback3(this), activity.commentInput.getText().toString(), activity.imagePaths, activity.shareId);
    }
  }
