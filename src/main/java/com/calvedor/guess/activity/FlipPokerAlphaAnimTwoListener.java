package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

/**
 * Animator update listener that writes each animated Float value into the flip-poker blackView's
 * alpha; the animator must produce Float values.
 */
class FlipPokerAlphaAnimTwoListener implements ValueAnimator.AnimatorUpdateListener {
    final GSFlipPokerActivity activity;

    FlipPokerAlphaAnimTwoListener(GSFlipPokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.blackView.setAlpha((Float) animation.getAnimatedValue());
    }
}
