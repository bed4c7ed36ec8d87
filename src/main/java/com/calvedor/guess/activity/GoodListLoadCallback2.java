/*
 * Handles the response of a home-section request: a successful parse fills the given layout
 * through the activity's fillSections, and the given switcher and pull-to-refresh view are updated
 * by mode. Because the switcher, layout and refresh view come in with each instance, one class
 * serves whichever section started the request.
 */
package com.calvedor.guess.activity;

import android.widget.LinearLayout;

import com.dalbeto.listener.RequestListener;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.bean.ItemList;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class GoodListLoadCallback2 implements RequestListener {
    final GSMainActivity activity;
    final LinearLayout layout;
    final int mode;
    final JKViewSwitcher switcher;
    final JKPullToRefresh refresh;

    GoodListLoadCallback2(GSMainActivity a, LinearLayout l, int m, JKViewSwitcher s, JKPullToRefresh r) {
        this.activity = a;
        this.layout = l;
        this.mode = m;
        this.switcher = s;
        this.refresh = r;
    }

    @Override
    public void onError(int type) {
        // Mode 0 is the first load, where a network error shows child 1; every other mode toasts
        // and stops refreshing.
        if (mode == 0) {
            switcher.showChild(1);
        } else {
            ToastUtils.showToast("网络异常", 1);
            refresh.stopRefresh();
        }
    }

    @Override
    public void onSuccess(Map header, String response, byte[] data) {
        ItemList list = new ItemList();
        String result = ResponseParser.parseHomeData(response, list);

        if (result.equals("")) {
            activity.fillSections(layout, list);
            if (mode == 0) {
                switcher.showChild(0);
            }
            // Only mode 2 stops the refresh indicator on success; mode 1 leaves it as it is.
            if (mode == 2) {
                refresh.stopRefresh();
            }
        } else {
            // A parse failure shows child 2 on the first load; other modes keep the content and stop
            // refreshing.
            ToastUtils.showToast(result, 1);
            if (mode == 0) {
                switcher.showChild(2);
            } else {
                refresh.stopRefresh();
            }
        }
    }
}
