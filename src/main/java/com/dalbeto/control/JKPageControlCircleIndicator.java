/*
 * A CircleFlowIndicator that adds nothing but the context and attribute constructors used when
 * creating it in code or from a layout.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;

import org.taptwo.android.widget.CircleFlowIndicator;

public class JKPageControlCircleIndicator extends CircleFlowIndicator {

    public JKPageControlCircleIndicator(Context context) {
        super(context);
    }

    public JKPageControlCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
