/*
 * A GridView that measures itself at the full height of all its rows, rather than the height its
 * parent offers, when the inScroll attribute is true, so it can sit inside a scrolling container;
 * otherwise it measures like a plain GridView.
 */
package com.dalbeto.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.calvedor.R;

public class JKGridView extends GridView {

    /**
     * Read once from the JKGridView_inScroll attribute by the attribute-taking constructors; the
     * single-argument constructor leaves it false.
     */
    private boolean inScroll = false;

    public JKGridView(Context context) {
        super(context);
    }

    public JKGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JKGridView);
        inScroll = array.getBoolean(R.styleable.JKGridView_inScroll, false);
        array.recycle();
    }

    public JKGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JKGridView);
        inScroll = array.getBoolean(R.styleable.JKGridView_inScroll, false);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST the grid may take as much of it as its rows need.
        if (inScroll) {
            // let the grid take all the height it needs when it sits inside a scrolling parent
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
