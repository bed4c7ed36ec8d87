// Stand-in for ViewPagerIndicator's PageIndicator (no jar or aar is served): an indicator bound to
// a ViewPager.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator {
    void setViewPager(ViewPager pager);

    /** Takes the pager owner's page listener (the obfuscated name the project calls). */
    void a(Object listener);
}
