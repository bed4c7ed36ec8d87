/*
 * Handles the server reply to the praise request sent for a GSAddCommentActivity, reaching that
 * activity through the submit listener that created this callback. On success the count label is
 * rewritten and the action buttons are left disabled. A parser message or a network error
 * re-enables the buttons so the user can try again.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class AddCommentResultCallback implements RequestListener
{
  final AddCommentSubmitClickListener submitListener;

  AddCommentResultCallback(AddCommentSubmitClickListener submitListener)
  {
    this.submitListener = submitListener;
  }

  public void onError(int statusCode)
  {
	// Undo the disabling done before the request went out, for each child of awesomeLayout.
	for (int i = 0;i<submitListener.activity.awesomeLayout.getChildCount();i++){
        submitListener.activity.awesomeLayout.getChildAt(i).setEnabled(true);    			
	}  	  
    ToastUtils.showToast("网络异常", 1);
  }

  public void onSuccess(Map headers, String response, byte[] bytes)
  {
    // guessItem is passed to parsePraiseResult, and likeCount is read from it right after. An
    // empty result means success.
    String str = ResponseParser.parsePraiseResult(response, this.submitListener.activity.guessItem);
    if (str.equals(""))
    {
      this.submitListener.activity.awesomeNumView.setText("羡慕嫉妒恨吧(" + this.submitListener.activity.guessItem.priseNum + ")");
    }
    else {
      ToastUtils.showToast(str, 1);
   	  // On a parser message, the same re-enable loop as in onError runs after the toast.
   	  for (int i = 0;i<submitListener.activity.awesomeLayout.getChildCount();i++){
        submitListener.activity.awesomeLayout.getChildAt(i).setEnabled(true);    			
   	  }       
    }
  }
}
