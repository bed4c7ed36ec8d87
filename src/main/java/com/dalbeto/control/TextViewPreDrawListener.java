package com.dalbeto.control;

import android.view.ViewTreeObserver;

/**
 * Lets the first frame draw and then leaves; the deferred HTML and the ellipsis are applied by
 * JKTextView.onDraw.
 */
class TextViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final JKTextView view;

    TextViewPreDrawListener(JKTextView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
