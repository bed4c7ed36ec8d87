package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.task.TaskCallback;

class ScrollToBottomTask implements TaskCallback {
    final ToggleListClickListener parent;
    ScrollToBottomTask(ToggleListClickListener p) { parent = p; }

    // Short pause so the newly shown rule text is laid out before scrolling.
    @Override
    public void onStart() {
        try {
            Thread.sleep(1L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        // Scrolls to the bottom, where the rule text now sits.
        parent.activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
