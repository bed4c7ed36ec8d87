package com.dalbeto.control;

import android.support.v4.view.ViewPager;

/**
 * Hands the pager's page events to its customListener. A page reached is reported as
 * onPageChanged(position, 0, dragged); a drag that moved no page, as against the last page's
 * edge, as onPageChanged(position, 1, true).
 */
class JKViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final JKViewPager pager;

    JKViewPagerPageChangeListener(JKViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // pageOffset marks that the current drag has moved the pages.
        if (pager.scrollPending && (position != pager.lastPosition || positionOffsetPixels != 0))
            pager.pageOffset = 1;
        if (pager.customListener != null)
            pager.customListener.onPageScrolled(position, pager, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        pager.currentPosition = position;
        if (pager.customListener != null)
            pager.customListener.onPageChanged(position, 0, pager.scrollPending);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            pager.scrollPending = true;
            pager.lastPosition = pager.getCurrentItem();
            pager.pageOffset = 0;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (pager.scrollPending && pager.pageOffset == 0 && pager.customListener != null)
                pager.customListener.onPageChanged(pager.getCurrentItem(), 1, true);
            pager.scrollPending = false;
        }
    }
}
