package com.calvedor.guess.activity;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuScaleTransformer implements SlidingMenu.CanvasTransformer {
    final GSMainActivity activity;

    MenuScaleTransformer(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void transformCanvas(Canvas canvas, float v) {
        // shrink the content by up to a quarter while the menu opens, pivoting on the left edge
        float factor = (float) (1 - v * 0.25);

        // For example, v = 0.4 gives a factor of 0.9; the pivot is at mid-height, so top and
        // bottom shrink evenly.
        canvas.scale(factor, factor, 0, canvas.getHeight() / 2);
    }
}
