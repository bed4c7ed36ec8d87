package com.dalbeto.control;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Starts the image's drawable from the layout, when it is an animation, before the first draw.
 */
class ImageViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ImageView view;
    final Drawable drawable;

    ImageViewPreDrawListener(ImageView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (drawable instanceof AnimationDrawable)
            ((AnimationDrawable) drawable).start();
        return true;
    }
}
