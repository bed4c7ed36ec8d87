/*
 * Sets BuyListAdapter's backgroundView alpha to each animated value of the fade-in, which runs
 * from 0 to 1.
 */
package com.calvedor.guess.adpater;

import com.nineoldandroids.animation.ValueAnimator;

class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BuyListAdapter adapter;

    FadeInUpdateListener(final BuyListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.adapter.backgroundView.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
