/*
 * On each animator frame, copies the current animated value into the good detail screen's
 * blackMask alpha; the cast needs an animator that produces Float values.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GSGoodDetailActivity activity;

    AlphaUpdateListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.activity.blackMask.setAlpha((Float) animation.getAnimatedValue());
    }

}
