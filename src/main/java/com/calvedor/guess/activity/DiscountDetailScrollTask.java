/*
 * Task run by the expand listener. onStart sleeps for one millisecond, and onFinish scrolls the
 * detail page's scroll view to its bottom with FOCUS_DOWN.
 */
package com.calvedor.guess.activity;

import android.widget.ScrollView;

import com.dalbeto.task.TaskCallback;

class DiscountDetailScrollTask implements TaskCallback {
	final DiscountDetailExpandClickListener owner;
	
	DiscountDetailScrollTask(DiscountDetailExpandClickListener sender) {
		owner = sender;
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
		owner.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
