package com.calvedor.guess.adpater;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Pages are prebuilt views. The adapter only attaches and detaches them.
 */
public class GSMainAdapter extends PagerAdapter {
    private ArrayList pages = new ArrayList();
    private String[] titles;

    public GSMainAdapter(ArrayList arraylist, String[] paramArrayOfString) {
        this.pages = arraylist;
        this.titles = paramArrayOfString;
    }

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject) {
        ((ViewPager) paramView).removeView((View) this.pages.get(paramInt));
    }

    @Override
    public int getCount() {
        // The count follows titles, so pages needs at least titles.length entries.
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int paramInt) {
        return this.titles[paramInt];
    }

    @Override
    public Object instantiateItem(View paramView, int paramInt) {
        View localView = (View) this.pages.get(paramInt);
        ((ViewPager) paramView).addView(localView, 0);
        // Returns the page view itself, which isViewFromObject matches by identity.
        return this.pages.get(paramInt);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
