package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import android.view.View;

class AddCommentSubmitClickListener implements View.OnClickListener
  {
    final GSAddCommentActivity activity;

    AddCommentSubmitClickListener(GSAddCommentActivity paramGSAddCommentActivity)
    {
    	activity = paramGSAddCommentActivity;
    }

    public void onClick(View paramView)
    {
      // likeButton's enabled state blocks repeat sends. Every action button stays disabled until
      // the callback re-enables them on failure.
      if (activity.likeButton.isEnabled()){
    	for (int i = 0;i<activity.actionLayout.getChildCount();i++){
    		activity.actionLayout.getChildAt(i).setEnabled(false);    			
    	}
        com.calvedor.guess.api.RequestFactory.buildAddPointLikeRequest(new AddCommentResultCallback(this), JKConvert.toString(activity.shareInfo.id));    
      }
    }
  }
