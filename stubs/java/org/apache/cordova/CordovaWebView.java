// Stand-in for Apache Cordova 3's CordovaWebView: a plain WebView host (no plugins) that tells the
// CordovaInterface activity it lives in of page starts ("onPageStarted"), load progress
// ("Progress", an Integer) and page ends ("onPageFinished").
package org.apache.cordova;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CordovaWebView extends WebView {
    public CordovaWebView(Context context) {
        super(context);
        init(context);
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        if (!(context instanceof CordovaInterface)) {
            return;
        }
        final CordovaInterface cordova = (CordovaInterface) context;
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                cordova.onMessage("onPageStarted", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                cordova.onMessage("onPageFinished", url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                cordova.onMessage("Progress", progress);
            }
        });
    }

    /** Releases the view when its activity is destroyed. */
    public void c() {
        destroy();
    }
}
