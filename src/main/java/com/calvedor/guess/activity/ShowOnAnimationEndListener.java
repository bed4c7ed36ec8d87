/*
 * Makes the detail screen's close-keyboard view visible once an animation ends; start, repeat and
 * cancel are ignored.
 */
package com.calvedor.guess.activity;

import android.animation.Animator;
import android.view.View;

class ShowOnAnimationEndListener implements android.animation.Animator.AnimatorListener {

    ShowOnAnimationEndListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    final GSGoodDetailActivity activity;

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the view is shown in that case too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.closeKeyboard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
