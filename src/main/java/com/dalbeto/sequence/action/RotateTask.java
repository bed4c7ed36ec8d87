/*
 * Rotates a view from startRotation to endRotation as a sequence step, using the platform
 * ObjectAnimator above SDK 10 and the nineoldandroids one otherwise. prepare makes the task ready
 * synchronously. begin sets the pivot and sizes the animation to the time left before the player's
 * endTime. animate builds a fresh animator on every call, including on resume, and seeks it to the
 * play time that pause saved. Completion comes from the animator listener, or directly from
 * animate when the flag is off or no time is left.
 */
package com.dalbeto.sequence.action;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalbeto.holder.BooleanHolder;
import com.dalbeto.sequence.SequenceTask;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.HashMap;

/**
 * 旋转动画任务
 * 对目标View执行旋转动画
 */
public class RotateTask extends SequenceTask {
    /**
     * Animator length in ms, taken from endTime minus now at begin.
     */
    private int remaining;
    private View view;
    private float startRotation;
    private float endRotation;
    /**
     * When true, animate reads the view's current rotation into that end point once.
     */
    private boolean captureEnd = false;
    private boolean captureStart = false;
    /**
     * The pivot is the ratio times the pivot pixels when those are positive, otherwise times the
     * view's size.
     */
    private float pivotXRatio;
    private float pivotYRatio;
    private int pivotXPixels = 0;
    private int pivotYPixels = 0;
    /**
     * Play position saved by pause and applied once after the next start.
     */
    private long savedPlayTime = 0L;
    private ObjectAnimator animator;
    private com.nineoldandroids.animation.ObjectAnimator compatAnimator;

    /**
     * 创建旋转动画任务
     *
     * @param view          目标View
     * @param startRotation 起始角度
     * @param endRotation   结束角度
     * @param pivotXRatio   X轴旋转中心比例
     * @param pivotYRatio   Y轴旋转中心比例
     * @param duration      动画时长（毫秒）
     */
    public RotateTask(View view, float startRotation, float endRotation, float pivotXRatio, float pivotYRatio, int duration) {
        this.view = view;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
        this.duration = duration;
        this.pivotXRatio = pivotXRatio;
        this.pivotYRatio = pivotYRatio;

        this.registerTag();
    }

    @Override
    public int prepare(HashMap flags) {
        // Returns 2 (skip) when the Rotate flag is off; otherwise returns 1 (ready) at once, so
        // the player begins without waiting.
        if (this.respectFlag && !(Boolean) flags.get("Rotate")) {
            return 2;
        } else {
            this.activate();
            return 1;
        }
    }

    @Override
    public void begin(HashMap flags, BooleanHolder options) {
        // options is kept for RotateAnimatorListener, which reads it when the animation ends.
        this.options = options;

        // 计算剩余播放时间
        this.remaining = (int) (this.endTime - System.currentTimeMillis());

        // 设置旋转中心，低版本使用AnimatorProxy兼容
        if (Build.VERSION.SDK_INT > 10) {
            // Example: pivotXRatio 0.5 with no pixel override on a 200 px wide view puts the pivot
            // at 100; the view is redrawn only if a pivot changed.
            float beforePivotX = this.view.getPivotX();
            float beforePivotY = this.view.getPivotY();
            this.view.setPivotX(this.pivotXRatio * (float) (this.pivotXPixels > 0 ? this.pivotXPixels : this.view.getWidth()));
            this.view.setPivotY(this.pivotYRatio * (float) (this.pivotYPixels > 0 ? this.pivotYPixels : this.view.getHeight()));
            if (beforePivotX != this.view.getPivotX() || beforePivotY != this.view.getPivotY()) {
                this.view.invalidate();
            }
        } else {
            AnimatorProxy proxy = AnimatorProxy.wrap(this.view);
            proxy.setPivotX(this.pivotXRatio * (float) (this.pivotXPixels > 0 ? this.pivotXPixels : this.view.getWidth()));
            proxy = AnimatorProxy.wrap(this.view);
            proxy.setPivotY(this.pivotYRatio * (float) (this.pivotYPixels > 0 ? this.pivotYPixels : this.view.getHeight()));
        }

        // 已超时时至少保留1毫秒
        if (this.remaining <= 0) {
            // A task begun after its deadline still runs for 1 ms, so completion comes through the
            // listener; for example, endTime 1800 at now 1900 gives -100, which becomes 1.
            this.remaining = 1;
        }

        // 时长为0时不执行动画
        if (this.duration <= 0) {
            // This check comes last so it overrides the 1 ms floor; a zero duration makes animate
            // complete at once without an animator.
            this.remaining = 0;
        }

        this.animate(flags);
    }

    @Override
    public void stop() {
        // end jumps the view to endRotation; it runs only while the tag is active, which is when
        // an animator exists.
        if (this.hasTag("Rotate")) {
            if (Build.VERSION.SDK_INT > 10) {
                this.animator.end();
            } else {
                this.compatAnimator.end();
            }
        }
    }

    @Override
    public void cancelIfDisabled(HashMap flags) {
        // cancel leaves the view at its current angle; the platform animator also calls
        // onAnimationEnd on cancel, which can report completion.
        if (this.respectFlag && !(Boolean) flags.get("Rotate") && this.hasTag("Rotate")) {
            if (Build.VERSION.SDK_INT > 10) {
                if (this.animator != null) {
                    this.animator.cancel();
                }
            } else if (this.compatAnimator != null) {
                this.compatAnimator.cancel();
            }
        }
    }

    @Override
    public void pause() {
        if (this.hasTag("Rotate")) {
            if (Build.VERSION.SDK_INT > 10) {
                // The play time is captured before cancel so that resume can continue from it.
                this.savedPlayTime = this.animator.getCurrentPlayTime();
                this.animator.cancel();
            } else {
                this.savedPlayTime = this.compatAnimator.getCurrentPlayTime();
                this.compatAnimator.cancel();
            }
        }
    }

    @Override
    public void resume(HashMap flags) {
        // Example: with remaining at 1000 and a pause at 400 ms, a new 1000 ms animator is seeked
        // to 400, so 600 ms of rotation remain.
        this.animate(flags);
    }

    public void animate(HashMap flags) {
        if (this.captureEnd) {
            this.endRotation = this.view.getRotation();
            this.captureEnd = false;
        }

        if (this.captureStart) {
            this.startRotation = this.view.getRotation();
            this.captureStart = false;
        }

        // 创建动画
        if (Build.VERSION.SDK_INT > 10) {
            // When the flag is off or no time is left, the task completes here instead of building
            // an animator.
            if ((!this.respectFlag || (Boolean) flags.get("Rotate")) && this.remaining > 0) {
                // 创建动画
                this.animator = ObjectAnimator.ofFloat(this.view, "rotation", new float[]{this.startRotation, this.endRotation});
                this.animator.setDuration((long) this.remaining);
                this.animator.setInterpolator(new LinearInterpolator());
                // 完成后自动移除标记
                this.animator.addListener(new RotateAnimatorListener(this));
                this.animator.start();
                // Seeking after start continues a paused rotation; savedPlayTime is 0 on a first
                // run.
                this.animator.setCurrentPlayTime(this.savedPlayTime);
            } else {
                this.activeTags.remove("Rotate");
                this.notifyComplete();
            }
        } else if ((!this.respectFlag || (Boolean) flags.get("Rotate")) && this.remaining > 0) {
            // 创建动画
            this.compatAnimator =
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(this.view, "rotation", new float[]{this.startRotation, this.endRotation});
            this.compatAnimator.setDuration((long) this.remaining);
            this.compatAnimator.setInterpolator(new LinearInterpolator());
            // 完成后自动移除标记
            this.compatAnimator.addListener(new RotateCompatAnimatorListener(this));
            this.compatAnimator.start();
            this.compatAnimator.setCurrentPlayTime(this.savedPlayTime);
        } else {
            this.activeTags.remove("Rotate");
            this.notifyComplete();
        }
        // Cleared so the next animate starts from the beginning unless pause saves a new time.
        this.savedPlayTime = 0L;
    }

    public void registerTag() {
        this.registeredTags.add("Rotate");
    }

    public void activate() {
        this.activeTags.add("Rotate");
    }
}
