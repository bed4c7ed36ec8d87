/*
 * Sliding-menu canvas transformer that zooms the menu in and fades in the main activity's centre
 * layout and background image as the menu opens.
 */
package com.calvedor.guess.activity;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuCanvasTransformer implements SlidingMenu.CanvasTransformer {
    final GSMainActivity activity;

    MenuCanvasTransformer(GSMainActivity gSMainActivity) {
        this.activity = gSMainActivity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Zoom the menu from 75% to full size while it opens
        float scale = (float) (0.75d + (0.25d * ((double) percentOpen)));
        // The pivot sits half a width left of the canvas at mid-height; a percentOpen of 0.5 gives
        // a scale of 0.875.
        canvas.scale(scale, scale, (float) (-canvas.getWidth() / 2), (float) (canvas.getHeight() / 2));
        // Alpha equals percentOpen, so both views are invisible when closed and opaque when fully
        // open.
        this.activity.centerLayout.setAlpha(percentOpen);
        this.activity.bgImage.setAlpha(percentOpen);
    }
}
