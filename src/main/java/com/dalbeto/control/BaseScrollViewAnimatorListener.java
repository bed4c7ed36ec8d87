package com.dalbeto.control;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Once the released header has sprung fully open, touches are let through again and the
 * refresh listener is told to refresh.
 */
class BaseScrollViewAnimatorListener extends AnimatorListenerAdapter {
    final JKBaseScrollView view;

    BaseScrollViewAnimatorListener(JKBaseScrollView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.state = JKBaseScrollView.STATUS_IDEL;
        view.notifyRefresh();
    }
}
