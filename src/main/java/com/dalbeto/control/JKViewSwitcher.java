package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows one child at a time; the others are GONE, or INVISIBLE after
 * setUseInvisible(true). The first child shows once the layout is inflated.
 */
public class JKViewSwitcher extends FrameLayout {

    private boolean useInvisible = false;

    public JKViewSwitcher(Context context) {
        super(context);
    }

    public JKViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChild(0);
    }

    public void setUseInvisible(boolean useInvisible) {
        this.useInvisible = useInvisible;
    }

    public void showChild(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : (useInvisible ? INVISIBLE : GONE));
        }
    }
}
