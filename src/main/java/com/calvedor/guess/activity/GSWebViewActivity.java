/*
 * Shows a web page in a Cordova web view, with the URL and an optional title taken from the Url
 * and Title intent extras. The activity is its own CordovaInterface. onMessage turns progress,
 * page-start and page-finish messages into progress bar changes, and a cached thread pool serves
 * as the plugin thread pool. A WebViewHolder is exposed to page scripts under the name Guess.
 */
package com.calvedor.guess.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

/*网页窗口，可以用于显示各种网页*/
public class GSWebViewActivity extends GSBaseActivity implements CordovaInterface
{
    private String pageTitle;
    private TextView titleText;
    private JKImageView backButton;
    private WebViewHolder jsInterface;
    private JKViewSwitcher statusSwitcher;
    private CordovaWebView webView;
    private ProgressBar progressBar;

    /**
     * A cached pool creates threads on demand and reuses idle ones, so concurrent plugin tasks do
     * not wait for one another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public Object onMessage(String key, Object value)
    {
        // The key must not be null, because equals is called on it. Unknown keys are ignored, and
        // null is always returned.
        if (key.equals("Progress"))
        {
            // The Progress value must be an Integer, or the cast throws a ClassCastException.
            progressBar.setProgress((Integer)value);
        }
        else if (key.equals("onPageStarted"))
        {
            // The bar appears when a page starts and is hidden when it finishes, so it is visible
            // only while a page loads.
            progressBar.setVisibility(View.VISIBLE);
        }
        else if (key.equals("onPageFinished"))
        {
            progressBar.setVisibility(View.GONE);
        }

        return null;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public ExecutorService getThreadPool()
    {
        return executor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        pageTitle = getIntent().getStringExtra("Title");
        // pageTitle and jsInterface are assigned before super.onCreate, so they are ready when
        // initData uses them.
        jsInterface = new WebViewHolder(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // This runs only when initViews found the web view.
        if (webView != null) webView.c();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        setContentView(R.layout.guess_webview);
        titleText = (TextView)findViewById(R.id.tvTitle);
        backButton = (JKImageView)findViewById(R.id.jkivBack);
        statusSwitcher = (JKViewSwitcher)findViewById(R.id.jkvsStatus);
        webView = (CordovaWebView)findViewById(R.id.cwvView);
        progressBar = (ProgressBar)findViewById(R.id.pbProgress);
        // Wide viewport with overview mode fits the page width to the screen, and zoom is enabled
        // with built-in controls.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        statusSwitcher.setUseInvisible(true);
        statusSwitcher.showChild(1);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Page scripts reach the WebViewHolder's exposed methods through the global name Guess. It
        // is added before loadUrl, so the first page can use it.
        webView.addJavascriptInterface(jsInterface, "Guess");
        if (pageTitle!=null) titleText.setText(pageTitle);
        // The Url extra is expected. If it is missing, null is passed to loadUrl.
        String url=this.getIntent().getStringExtra("Url");
        webView.loadUrl(url);
    }

    @Override
    protected void initListeners()
    {
        backButton.setOnClickListener(new WebViewCloseListener(this));
    }

    @Override
    public void finish(){
        // Any call to finish on this activity goes to the base class's slide-right exit.
        super.finishSlideRight();
    }



}
