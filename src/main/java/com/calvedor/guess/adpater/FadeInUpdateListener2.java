/*
 * Copies each animated value of the adapter's fade-in animator onto the root view's alpha, taking
 * the view from transparent to opaque.
 */
package com.calvedor.guess.adpater;

import com.nineoldandroids.animation.ValueAnimator;

class FadeInUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final MyGuessAdapter adapter;

    FadeInUpdateListener2(MyGuessAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        adapter.rootView.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
    }
}
