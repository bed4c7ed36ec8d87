/*
 * Click handler that reloads the proxy screen's status by calling requestProxyStatus on the
 * activity; it keeps no other state.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 刷新界面
class ProxyRefreshClickListener implements View.OnClickListener {

    private final GSProxyActivity activity;

    ProxyRefreshClickListener(GSProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestProxyStatus();
    }

}
