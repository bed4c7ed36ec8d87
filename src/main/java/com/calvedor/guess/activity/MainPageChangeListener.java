/*
 * Keeps the main screen's title, right icon, tab highlights and sliding-menu touch mode in step
 * with the pager's current page.
 */
package com.calvedor.guess.activity;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final GSMainActivity activity;

    MainPageChangeListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index also indexes tabTitles and the right-icon switcher, so both need an entry
        // for every page; pages past 2 change no tab selection.
        activity.titleText.setText(activity.tabTitles[i]);
        activity.rightIconSwitcher.showChild(i);

        // Exactly one of the three tabs ends selected for pages 0 to 2.
        switch (i) {
            case 0:
                activity.guessTab.setSelected(true);
                activity.shareTab.setSelected(false);
                activity.fullTab.setSelected(false);
                break;
            case 1:
                activity.guessTab.setSelected(false);
                activity.shareTab.setSelected(true);
                activity.fullTab.setSelected(false);
                break;
            case 2:
                activity.guessTab.setSelected(false);
                activity.shareTab.setSelected(false);
                activity.fullTab.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // The touch mode is updated only once scrolling settles, reading the pager's current item
        // rather than the selected index.
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            // only the first page lets the menu be dragged open
            if (activity.mainPager.getCurrentItem() == 0) {
                activity.slideMenu.setTouchModeAbove(0);
            } else {
                activity.slideMenu.setTouchModeAbove(2);
            }
        }
    }
}
