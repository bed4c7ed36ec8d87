package com.dalbeto.control;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Moves the header's top padding along with the animated value; minus its height hides it.
 */
class BaseListViewHeaderPaddingListener implements ValueAnimator.AnimatorUpdateListener {
    final JKBaseListView view;

    BaseListViewHeaderPaddingListener(JKBaseListView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.headerView.setPadding(0, (Integer) animation.getAnimatedValue(), 0, 0);
    }
}
