package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

/**
 * Animator update listener that writes each animated Float value into blackView's alpha, so the
 * animator's range decides how dark the overlay gets.
 */
class DetailAlphaListenerTwo implements ValueAnimator.AnimatorUpdateListener {
    final GSFullCollectDetailActivity activity;

    DetailAlphaListenerTwo(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.blackView.setAlpha((Float) animation.getAnimatedValue());
    }
}
