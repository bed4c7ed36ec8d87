/*
 * Runs once, before the scroll view's first draw, and puts the header and footer inside its single
 * content child.
 */
package com.dalbeto.control;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Before the first draw, puts the header above and the footer below the scroll view's content.
 */
class BaseScrollViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final JKBaseScrollView view;

    BaseScrollViewPreDrawListener(JKBaseScrollView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Nothing is added when there is no first child or it is not a ViewGroup. The getParent
        // checks keep a view that is already placed from being added again, which addView would
        // reject.
        if (view.getChildCount() > 0 && view.getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) view.getChildAt(0);
            if (view.headerView != null && view.headerView.getParent() == null)
                content.addView(view.headerView, 0);
            if (view.footerView != null && view.footerView.getParent() == null)
                content.addView(view.footerView);
        }
        return true;
    }
}
