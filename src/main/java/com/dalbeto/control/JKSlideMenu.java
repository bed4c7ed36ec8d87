/*
 * An abstract SlidingMenu that only passes its two constructors through, leaving all behaviour to
 * SlidingMenu and to subclasses.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public abstract class JKSlideMenu extends SlidingMenu {

	public JKSlideMenu(Context context) {
		super(context);
	}

    public JKSlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
