/*
 * Second animation listener with the same behaviour: each frame's float value becomes the alpha of
 * the promotion screen's black overlay.
 */
package com.calvedor.guess.activity;

import com.nineoldandroids.animation.ValueAnimator;

// 更新透明度
class PromoteAlphaUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    private final GSPromoteActivity activity;

    PromoteAlphaUpdateListener2(GSPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        // The animator must yield Float values for this cast to succeed.
        float value = (Float)va.getAnimatedValue();
        activity.blackView.setAlpha(value);
    }

}
