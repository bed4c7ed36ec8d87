/*
 * Sets backgroundView's alpha to each value of the fade-out, which runs from 1 to 0 after the
 * share popup is dismissed.
 */
package com.calvedor.guess.adpater;

import com.nineoldandroids.animation.ValueAnimator;

class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BuyListAdapter adapter;

    FadeOutUpdateListener(final BuyListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.adapter.backgroundView.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
