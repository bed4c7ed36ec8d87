/*
 * Pager adapter over a fixed set of prebuilt page views, with one title per page. The views
 * themselves serve as the page keys, which isViewFromObject matches by identity.
 */
package com.calvedor.guess.adpater;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class GSMainAdapter extends PagerAdapter {
    private ArrayList pages = new ArrayList();
    private String[] titles;

    public GSMainAdapter(ArrayList arraylist, String[] titles) {
        this.pages = arraylist;
        this.titles = titles;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.pages.get(position));
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so the pages list needs at least as many views as there
        // are titles.
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View page = (View) this.pages.get(position);
        ((ViewPager) container).addView(page, 0);
        return this.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
