package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

/**
 * Animator update listener that copies each animated value onto the detail activity's blackView
 * alpha; the cast needs an animator that produces Float values.
 */
class DetailAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final GSFullCollectDetailActivity activity;

    DetailAlphaListener(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.blackView.setAlpha((Float) animation.getAnimatedValue());
    }
}
