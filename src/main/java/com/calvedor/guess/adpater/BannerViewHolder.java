/*
 * Tag that BannerAdapter stores on each inflated banner view to cache its image.
 */
package com.calvedor.guess.adpater;

import com.dalbeto.control.JKImageView;

class BannerViewHolder {
    final BannerAdapter adapter;
    JKImageView image;

    BannerViewHolder(BannerAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
