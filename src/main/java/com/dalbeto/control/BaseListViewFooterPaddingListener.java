package com.dalbeto.control;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Moves the footer's bottom padding along with the animated value; a negative value collapses it.
 */
class BaseListViewFooterPaddingListener implements ValueAnimator.AnimatorUpdateListener {
    final JKBaseListView view;

    BaseListViewFooterPaddingListener(JKBaseListView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.footerView.setPadding(0, 0, 0, (Integer) animation.getAnimatedValue());
    }
}
