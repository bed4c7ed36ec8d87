package com.calvedor.guess.activity;

import android.widget.ScrollView;

import com.dalbeto.task.TaskCallback;

/**
 * Task callback started after the business section is expanded: onStart sleeps for one
 * millisecond, and onFinish scrolls the detail ScrollView to the bottom so the newly shown section
 * comes into view.
 */
class DetailExpandScrollTask implements TaskCallback {
    final DetailExpandToggleListener toggleListener;

    DetailExpandScrollTask(DetailExpandToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onStart() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        toggleListener.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
