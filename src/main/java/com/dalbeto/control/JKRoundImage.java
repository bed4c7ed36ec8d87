package com.dalbeto.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * JKImageView that loads a URL rounded to a circle of the given size.
 */
public class JKRoundImage extends JKImageView {

    public JKRoundImage(Context context) {
        super(context);
    }

    public JKRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A stub or loading id of 0 shows no image for that state.
     */
    public void setImageToHolder(String url, int stubId, int loadId, int width, int height) {
        configure(stubId, loadId, 0, Math.min(width, height) / 2);
        setImageHttp(url);
    }
}
