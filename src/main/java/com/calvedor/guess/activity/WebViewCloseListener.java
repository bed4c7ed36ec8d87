package com.calvedor.guess.activity;

import android.view.View;

/**
 * Click handler that finishes GSWebViewActivity, closing the web view screen.
 */
class WebViewCloseListener implements View.OnClickListener
{
    final GSWebViewActivity activity;

    WebViewCloseListener(GSWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
