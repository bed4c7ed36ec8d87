/*
 * On each animation frame, copies the animator's current value into the activity's blackView
 * alpha.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;

class DimmingUpdateListenerAlt implements ValueAnimator.AnimatorUpdateListener {
    final GSDiscountDetailActivity activity;
    DimmingUpdateListenerAlt(GSDiscountDetailActivity a) { activity = a; }
    @Override public void onAnimationUpdate(ValueAnimator a) {
        // The animator must yield Float values, otherwise this cast throws.
        activity.blackView.setAlpha((float)(Float)a.getAnimatedValue());
    }
}
