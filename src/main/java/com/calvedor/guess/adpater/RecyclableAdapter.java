/*
 * List adapter base adding recycle, which BannerAdapter and ClassifyAdapter use to clear loaded
 * images.
 */
package com.calvedor.guess.adpater;

import android.widget.BaseAdapter;

public abstract class RecyclableAdapter extends BaseAdapter {
    public abstract void recycle();
}
