package com.calvedor.guess.activity;

import android.view.View;

class AddCommentSubmitClickListener implements View.OnClickListener
  {
    final GSAddCommentActivity activity;

    AddCommentSubmitClickListener(GSAddCommentActivity activity)
    {
    	this.activity = activity;
    }

    public void onClick(View view)
    {
      // awesomeNumView's enabled state blocks repeat sends. Every action button stays disabled until
      // the callback re-enables them on failure.
      if (activity.awesomeNumView.isEnabled()){
    	for (int i = 0;i<activity.awesomeLayout.getChildCount();i++){
    		activity.awesomeLayout.getChildAt(i).setEnabled(false);    			
    	}
        com.calvedor.guess.api.RequestFactory.buildAddPointLikeRequest(new AddCommentResultCallback(this), activity.itemId);    
      }
    }
  }
