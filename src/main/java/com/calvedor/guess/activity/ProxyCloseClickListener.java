/*
 * Closes the proxy screen by finishing its activity when tapped; nothing is sent or saved first.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 点击关闭
class ProxyCloseClickListener implements View.OnClickListener {

    private final GSProxyActivity activity;

    ProxyCloseClickListener(GSProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
