// Stand-in for the SlidingMenu library (the fork the project uses; no registry serves it): a
// layout whose first child is the menu (behind, on the left) and whose second child is the
// content (above). Opening slides the content right by the behind width; the canvas transformers
// are applied while each is drawn. The content is dragged open from its left edge (touch mode
// 0, margin), from anywhere (1, full screen) or not at all (2); an attached pager must be on its
// first page. An open menu is dragged or tapped shut.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private int behindWidth;
    private int mode;
    private int touchModeAbove;
    private int touchModeBehind;
    private ViewPager viewPager;
    private CanvasTransformer behindTransformer;
    private CanvasTransformer aboveTransformer;
    private boolean menuShowing;
    private float percentOpen;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX, downY, downPercent;
    private boolean dragging;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        requestLayout();
    }

    /** 0: the menu is on the left (the only mode drawn here). */
    public void setMode(int mode) {
        // Any value is stored and none is checked or acted on here. The library instead throws
        // IllegalStateException for a mode other than left, right or both, and can place the menu
        // on the right.
        this.mode = mode;
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setTouchModeBehind(int mode) {
        touchModeBehind = mode;
    }

    public void attachViewPager(ViewPager pager) {
        viewPager = pager;
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        behindTransformer = transformer;
    }

    public void setAboveCanvasTransformer(CanvasTransformer transformer) {
        aboveTransformer = transformer;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void closeMenu() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        slideTo(0, animate);
    }

    /** Toggles the menu. */
    public void a() {
        slideTo(menuShowing ? 0 : 1, true);
    }

    private void slideTo(float target, boolean animate) {
        menuShowing = target > 0;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setPercentOpen(target);
            return;
        }
        animator = ValueAnimator.ofFloat(percentOpen, target).setDuration(250);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setPercentOpen((Float) animation.getAnimatedValue());
    }

    private void setPercentOpen(float percent) {
        percentOpen = Math.max(0, Math.min(1, percent));
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(percentOpen > 0 ? VISIBLE : INVISIBLE);
            getChildAt(1).setTranslationX(percentOpen * getChildAt(0).getWidth());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 1 && behindWidth > 0) {
            getChildAt(0).getLayoutParams().width = behindWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setPercentOpen(percentOpen);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        CanvasTransformer transformer = getChildCount() < 2 ? null
                : child == getChildAt(0) ? behindTransformer : child == getChildAt(1) ? aboveTransformer : null;
        if (transformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        canvas.save();
        if (child == getChildAt(1)) {
            canvas.translate(child.getTranslationX(), 0);
        }
        transformer.transformCanvas(canvas, percentOpen);
        if (child == getChildAt(1)) {
            canvas.translate(-child.getTranslationX(), 0);
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    private boolean mayOpenFrom(float x) {
        if (touchModeAbove == 2 || (viewPager != null && viewPager.getCurrentItem() != 0)) {
            return false;
        }
        return touchModeAbove == 1 || x < getWidth() / 8f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPercent = percentOpen;
                dragging = false;
                // A touch on the shown content of an open menu is taken here, to shut it.
                return menuShowing && downX > getChildAt(1).getTranslationX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                boolean allowed = menuShowing ? touchModeBehind != 2 || downX > getChildAt(1).getTranslationX()
                        : dx > 0 && mayOpenFrom(downX);
                if (allowed && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
        if (width == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return menuShowing || mayOpenFrom(ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    setPercentOpen(downPercent + (ev.getX() - downX) / width);
                }
                return true;
            case MotionEvent.ACTION_UP:
                slideTo(dragging ? (percentOpen > 0.5f ? 1 : 0) : 0, true);
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                slideTo(menuShowing ? 1 : 0, true);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
