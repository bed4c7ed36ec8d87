/*
 * setViewPager must be called before anything is drawn. Until then, or while the adapter is
 * missing or empty, onDraw draws nothing. Scroll callbacks store the position and offset and
 * redraw; selection and state changes are only passed on.
 */
package com.dalbeto.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar that marks the pager's current tab, one tab width per page, and follows the scroll.
 * It takes the pager's page change listener, so page changes reach the listener set here.
 */
public class JKViewPagerTabIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int position;
    private float positionOffset;

    public JKViewPagerTabIndicator(Context context) {
        super(context);
        // The bar colour is set here as an opaque ARGB value, and nothing in this class changes
        // it.
        paint.setColor(0xFFFF5555);
    }

    public JKViewPagerTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF5555);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * May be set before or after setViewPager; null stops the passing on.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0)
            return;
        // For example, a width of 300 px and 3 pages give tabWidth 100. At position 1 with offset
        // 0.5, left is 150, so the bar spans 150 to 250.
        float tabWidth = (float) getWidth() / viewPager.getAdapter().getCount();
        float left = (position + positionOffset) * tabWidth;
        canvas.drawRect(left, 0, left + tabWidth, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Storing both values and invalidating moves the bar smoothly during a drag, not only when
        // a page is selected.
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (listener != null)
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null)
            listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null)
            listener.onPageScrollStateChanged(state);
    }
}
