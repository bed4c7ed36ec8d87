/*
 * Sets blackMask's alpha on the good detail screen to the animator's value for each frame, so the
 * animator must be float-valued or the cast fails.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

class AlphaUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    final GSGoodDetailActivity activity;

    AlphaUpdateListener2(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.activity.blackMask.setAlpha((Float) animation.getAnimatedValue());
    }

}
