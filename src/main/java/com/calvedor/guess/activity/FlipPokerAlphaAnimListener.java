package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

/**
 * Animator update listener that copies each animated Float value onto the flip-poker activity's
 * blackView alpha, so the overlay follows the animator.
 */
class FlipPokerAlphaAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final GSFlipPokerActivity activity;

    FlipPokerAlphaAnimListener(GSFlipPokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.blackView.setAlpha((Float) animation.getAnimatedValue());
    }
}
