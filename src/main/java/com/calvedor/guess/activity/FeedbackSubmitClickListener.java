/*
 * Checks and sends the feedback form, showing the shared loading dialog that
 * FeedbackSubmitCallback later dismisses.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.api.RequestFactory;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final GSFeedbackActivity activity;
    FeedbackSubmitClickListener(GSFeedbackActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        // Only the feedback text is required; an empty contact field is sent as it is.
        if (activity.feedbackEdit.getText().toString().length() == 0) {
            ToastUtils.showToast("请输入反馈内容", 1);
        } else {
            activity.loadingDialog.setMessage("正在提交反馈...");
            activity.loadingDialog.show();
            RequestFactory.buildOpinionRequest(new FeedbackSubmitCallback(this), activity.contactEdit.getText().toString(), activity.feedbackEdit.getText().toString());
        }
    }
}
