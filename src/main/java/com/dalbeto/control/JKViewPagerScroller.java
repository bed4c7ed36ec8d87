package com.dalbeto.control;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager's scroller with every page scroll lasting the pager's scrollDuration.
 */
class JKViewPagerScroller extends Scroller {
    final JKViewPager pager;

    JKViewPagerScroller(JKViewPager pager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = pager;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the pager asks for is dropped and pager.scrollDuration is used instead. The
        // field is read on every scroll, so changing it affects the next scroll.
        super.startScroll(startX, startY, dx, dy, pager.scrollDuration);
    }
}
