/*
 * A CirclePageIndicator that adds only the context and attribute constructors used in code and by
 * layout inflation, with no behaviour of its own.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

public class JKViewPagerCircleIndicator extends CirclePageIndicator {

	public JKViewPagerCircleIndicator(Context context) {
		super(context);
    }

	public JKViewPagerCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
