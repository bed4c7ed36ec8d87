/*
 * Reports the end of a RotateTask. When the animator finishes and task.options.value is false, the
 * Rotate tag is removed and the task notifies completion; when the value is true, the end is not
 * reported.
 */
package com.dalbeto.sequence.action;

import android.animation.Animator;

/**
 * 旋转动画高版本Listener
 */
class RotateAnimatorListener implements Animator.AnimatorListener {

    final RotateTask task;

    RotateAnimatorListener(RotateTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!task.options.value) {
            task.activeTags.remove("Rotate");
            task.notifyComplete();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
