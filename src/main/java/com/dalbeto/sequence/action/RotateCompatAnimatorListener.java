package com.dalbeto.sequence.action;

import com.nineoldandroids.animation.Animator;

/**
 * 旋转动画低版本Listener: the NineOldAndroids twin of RotateAnimatorListener
 */
class RotateCompatAnimatorListener implements Animator.AnimatorListener {

    final RotateTask task;

    RotateCompatAnimatorListener(RotateTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // As in RotateAnimatorListener, while options.value is true the end does not complete the
        // task.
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
