/*
 * An implementer must provide both methods, even if it needs only one.
 */
package com.dalbeto.callback;

import android.view.View;

/**
 * Page events of JKViewPager.
 */
public interface JKPageListener {
    void onPageScrolled(int position, View view, float offset);
    void onPageChanged(int position, int absolutePosition, boolean from);
}
