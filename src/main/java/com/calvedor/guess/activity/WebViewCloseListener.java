package com.calvedor.guess.activity;

import android.view.View;

/**
 * Clicking only finishes the web view activity.
 */
class WebViewCloseListener implements View.OnClickListener
{
    final GSWebViewActivity activity;

    WebViewCloseListener(GSWebViewActivity p_activity)
    {
        activity = p_activity;
    }

    @Override
    public void onClick(View p_view)
    {
        activity.finish();
    }
}
