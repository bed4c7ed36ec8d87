/*
 * A slide menu that adds nothing to JKSlideMenu beyond its two constructors, for use from code or
 * layout XML.
 */
package com.calvedor.guess.control;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbeto.control.JKSlideMenu;

/**
 * 首页侧滑菜单
 */
public class GSMainSlide extends JKSlideMenu {

	public GSMainSlide(Context context) {
		super(context);
	}

	public GSMainSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
