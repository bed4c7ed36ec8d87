/*
 * Sets the detail screen's guess layout height to the animator's current value on every frame, as
 * ContentHeightUpdateListener does.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GSGoodDetailActivity activity;

    ViewHeightUpdateListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        LinearLayout.LayoutParams updateParams = (LinearLayout.LayoutParams) activity.guessLayout.getLayoutParams();

        // The unboxing cast requires an animator that produces Integer values, such as one from
        // ValueAnimator.ofInt.
        updateParams.height = (int) animation.getAnimatedValue();

        activity.guessLayout.setLayoutParams(updateParams);

    }

}
