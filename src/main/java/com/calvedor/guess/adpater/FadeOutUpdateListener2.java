/*
 * Copies each value of the fade-out animator onto the adapter's root view alpha, taking it from
 * opaque to transparent after the share popup closes.
 */
package com.calvedor.guess.adpater;

import com.nineoldandroids.animation.ValueAnimator;

class FadeOutUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final MyGuessAdapter adapter;

    FadeOutUpdateListener2(MyGuessAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        adapter.rootView.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
    }
}
