/*
 * A ViewFlow that keeps its construction context and exposes auto-flow control and the selected
 * position under its own method names.
 */
package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;

import org.taptwo.android.widget.ViewFlow;

public class JKPageControl extends ViewFlow {

    protected Context context;

    public JKPageControl(Context context,
			AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public JKPageControl(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Sets the time span first and then calls the inherited b(), so the span is already in place
     * when b runs.
     */
    public void startAutoFlow(int autoFlowTime)
    {
        setTimeSpan(autoFlowTime);
        b();
    }

    public void setAutoFlowing(boolean autoFlowing)
    {
        // Writes the inherited field c directly; isAutoFlowing reads the same field.
        c=autoFlowing;
    }

    public  boolean isAutoFlowing()
    {
        return c;
    }

    public int getCurrentItem()
    {
        return getSelectedItemPosition();
    }
}
