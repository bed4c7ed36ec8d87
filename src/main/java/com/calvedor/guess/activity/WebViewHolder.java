/*
 * Keeps a final reference to the GSWebViewActivity passed to its constructor.
 */
package com.calvedor.guess.activity;

public class WebViewHolder
{
    final GSWebViewActivity activity;

    public WebViewHolder(GSWebViewActivity activity)
    {
        this.activity = activity;
    }
}
