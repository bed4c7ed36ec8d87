/*
 * Drives a height animation of the detail screen's guess layout: on each frame the animator's
 * current value becomes the layout's height.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class ContentHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GSGoodDetailActivity activity;

    ContentHeightUpdateListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The cast requires the guess layout to sit inside a LinearLayout.
        LinearLayout.LayoutParams updateParams = (LinearLayout.LayoutParams) activity.guessLayout.getLayoutParams();

        // The unboxing cast requires an animator that produces Integer values, as
        // ValueAnimator.ofInt does.
        updateParams.height = (int) animation.getAnimatedValue();

        activity.guessLayout.setLayoutParams(updateParams);

    }

}
