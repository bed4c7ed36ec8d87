/*
 * A tap reloads a home section through loadGuessList in mode 0, with the switcher, layout and
 * pull-to-refresh view given at construction, where the swipe-refresh listener passes mode 2 for
 * the same kind of views.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;

class TabRefreshClickListener implements View.OnClickListener {
    final GSMainActivity activity;
    final JKViewSwitcher switcher;
    final LinearLayout layout;
    final JKPullToRefresh refresh;

    TabRefreshClickListener(GSMainActivity a, JKViewSwitcher v, LinearLayout l, JKPullToRefresh r) {
        this.activity = a;
        this.switcher = v;
        this.layout = l;
        this.refresh = r;
    }

    @Override
    public void onClick(View v) {
        activity.loadGuessList(0, switcher, layout, refresh);
    }
}
