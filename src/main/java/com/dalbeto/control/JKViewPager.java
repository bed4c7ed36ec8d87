/*
 * Extends the auto-scrolling pager by swapping ViewPager's private scroller through reflection and
 * installing its own page change listener during construction. Field initializers run before the
 * constructor body, so pageChangeListener already exists when replaceScroller registers it.
 * setCustomListener and setPageIndicator share the indicator reference. While scrollEnabled is
 * false, touch events are swallowed and scrollTo does nothing.
 */
package com.dalbeto.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.viewpagerindicator.PageIndicator;

import java.lang.reflect.Field;

import org.taptwo.android.widget.ViewFlow;

/**
 * AutoScrollViewPager with a replaced scroller, an optional page indicator
 * and a switch that can block touch scrolling.
 */
public class JKViewPager extends AutoScrollViewPager{

	private final int initialValue=0;
	public JKViewPager(Context context) {
		super(context);
		replaceScroller();
	}

	public JKViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		replaceScroller();
	}

	private boolean scrollEnabled = true;

	boolean scrollPending = false;
	int currentPosition = -1;
	int scrollDuration = 800;
	int pageOffset = 0;
	int lastPosition=0;

	private PageIndicator pageIndicator = null;

	public void setCustomListener(com.dalbeto.callback.JKPageListener customListener) {
		this.customListener = customListener;
		if (pageIndicator !=null)
		{
			// The listener reaches the indicator through its a() method only when an indicator
			// already exists; an indicator set later does not receive it.
			pageIndicator.a(customListener);
		}
	}

	public com.dalbeto.callback.JKPageListener customListener;

	/**
	 * If either private field cannot be found or set, the error is printed and the default
	 * scroller stays; the slide border and the listener are still set afterwards.
	 */
	private void replaceScroller() {
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);

			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);

			// swap ViewPager's private scroller for one built on its own interpolator
			scrollerField.set(this, new JKViewPagerScroller(this, getContext(), (Interpolator)interpolatorField.get(null)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		setSlideBorderEnabled(false);

		setOnPageChangeListener(pageChangeListener);
	}

	public void setPageIndicator(final PageIndicator pageIndicator)
	{
		this.pageIndicator = pageIndicator;
		// The indicator is bound to this pager at once, before any listener is forwarded to it.
		this.pageIndicator.setViewPager(this);
	}

	public ViewPager.OnPageChangeListener pageChangeListener=new JKViewPagerPageChangeListener(this);

	@SuppressWarnings("deprecation")
	@Deprecated
	public void setSlideBorderEnabled(boolean enabled) {
		if (enabled) {
			// Enabled maps to border mode 1 and disabled to 0; isSlideBorderEnabled reads the same
			// mapping back.
			setSlideBorderMode(1);
		} else {
			setSlideBorderMode(0);
		}
	}

	public boolean isSlideBorderEnabled() {
		return getSlideBorderMode() == 1 ? true : false;
	}

	public boolean isScrollPending() {
		return scrollPending;
	}


	@Override	
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// Reporting that a nested ViewFlow can scroll keeps the pager from taking that child's
		// horizontal drags.
		if (v != this && v instanceof ViewFlow) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true consumes the event, so nothing else sees the touch while scrolling is
		// off.
		if (!scrollEnabled) return true;

		return super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		if (scrollEnabled)  super.scrollTo(x, y);
	}	


	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
