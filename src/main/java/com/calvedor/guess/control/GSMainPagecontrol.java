/*
 * A page control that keeps its ancestors from intercepting a touch gesture while the finger is
 * down or moving, lets them intercept again on up or cancel, and leaves its own intercept decision
 * to the base class.
 */
package com.calvedor.guess.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalbeto.control.JKPageControl;

/**
 * 首页翻页控件
 */
public class GSMainPagecontrol extends JKPageControl {

	public GSMainPagecontrol(Context context) {
		super(context);

	}

	public GSMainPagecontrol(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 告诉其他父控件不调用他们onTouch方法
			requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			// 允许其他父View控制
			requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			// 告诉其他父控件不调用他们的onTouch方法
			requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_CANCEL:
			// 允许其他父View控制
			requestDisallowInterceptTouchEvent(false);
			break;
		default:
			break;
		}
		// Returning the base result leaves to JKPageControl whether this control itself
		// intercepts.
		return super.onInterceptTouchEvent(ev);
	}

}
