// Stand-in for ViewPagerIndicator's CirclePageIndicator: one dot per page of the bound pager's
// adapter (set before the pager is bound), the current one filled, following the pager's scroll.
// It leaves the pager's own page change listener in place; the listener handed to a() is kept
// only.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class CirclePageIndicator extends View implements PageIndicator, ViewTreeObserver.OnScrollChangedListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private Object listener;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attrs are handed to View but no indicator attributes are read from them. The library
     * takes radius and colors from styled attributes.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        pagePaint.setColor(0x80FFFFFF);
        currentPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.getViewTreeObserver().addOnScrollChangedListener(this);
        // With no adapter the pager is still bound and no dots are drawn. The library throws
        // IllegalStateException here instead.
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void a(Object listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged() {
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, count() * 4 - 2) * radius) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float left = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * 4 * radius, y, radius, pagePaint);
        }
        int pageWidth = viewPager.getWidth() + viewPager.getPageMargin();
        float position = pageWidth > 0 ? (float) viewPager.getScrollX() / pageWidth : viewPager.getCurrentItem();
        canvas.drawCircle(left + Math.max(0, Math.min(count - 1, position)) * 4 * radius, y, radius, currentPaint);
    }
}
