package com.dalbeto.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;

/**
 * PagerAdapter whose pages are views; subclasses keep the page made for each position in views.
 */
public abstract class JKViewPagerAdatper extends PagerAdapter {

    protected SparseArray<View> views = new SparseArray<View>();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
