/*
 * Supplies Html's image requests for JKTextView. On a cache miss it starts a load and returns
 * null, and this same object receives the completion, which parses view.htmlText again. That
 * second pass calls getDrawable again, and this time it finds the bitmap in the cache.
 */
package com.dalbeto.control;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

/**
 * Images of the HTML text: one already in memory is shown, fitted to the view's width; any other
 * is loaded in the background and the HTML is set again once it is there.
 */
class TextViewImageGetter extends SimpleImageLoadingListener implements Html.ImageGetter {
    final JKTextView view;

    TextViewImageGetter(JKTextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(source, ImageLoader.getInstance().getMemoryCache());
        if (cached.isEmpty()) {
            // cacheInMemory(true) is what lets the second pass find the bitmap. Without it that
            // pass would miss again and start another load.
            ImageLoader.getInstance().loadImage(source, new DisplayImageOptions.Builder().cacheInMemory(true).build(), this);
            return null;
        }
        Bitmap bitmap = cached.get(0);
        int maxWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // For example, with 400 px available, an 800×600 bitmap gets scale 0.5 and bounds of
        // 400×300. A narrower bitmap, or a view not yet laid out (maxWidth 0), keeps scale 1.
        float scale = maxWidth > 0 && bitmap.getWidth() > maxWidth ? (float) maxWidth / bitmap.getWidth() : 1f;
        Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        drawable.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
        return drawable;
    }

    @Override
    public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
        view.setHtmlText(view.htmlText);
    }
}
