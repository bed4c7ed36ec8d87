/*
 * Shows the soft keyboard when a touch on the view ends or is cancelled.
 */
package com.calvedor.guess.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchReleaseListener implements View.OnTouchListener {

    final GSGoodDetailActivity activity;

    TouchReleaseListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            this.activity.showKeyboard();
            break;
        default:
            break;
        }
        // Returning true consumes every touch event, so the view's own touch and click handling
        // never runs.
        return true;
    }

}
