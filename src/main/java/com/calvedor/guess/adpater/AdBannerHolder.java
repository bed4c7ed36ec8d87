/*
 * Per-row view cache for AdBannerAdapter, holding the banner image.
 */
package com.calvedor.guess.adpater;

import com.dalbeto.control.JKImageView;

class AdBannerHolder {
	final AdBannerAdapter adapter;
	JKImageView adImage;
	
    AdBannerHolder(AdBannerAdapter a) {
        adapter = a;
    }
}
