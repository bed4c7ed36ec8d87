/*
 * Toggles the merchant business panel on the detail page, using the activity's pendingLoad flag as
 * the expanded state. Collapsing hides the panel and swaps the arrow image. Expanding shows the
 * panel, swaps the image back and runs DiscountDetailScrollTask through CallbackTaskRunner.start2,
 * which scrolls the page to its bottom.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.task.CallbackTaskRunner;
import com.calvedor.R;

//展开按钮点击监听
class DiscountDetailExpandClickListener implements View.OnClickListener {
	final GSDiscountDetailActivity activity;
	
	DiscountDetailExpandClickListener(GSDiscountDetailActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//展开状态
		if (activity.pendingLoad) {
			//更改箭头方向
			activity.pendingLoad = false;
			activity.arrowImage.setImageResource(R.drawable.guess_manyuanjiantouxia_all_0);
			activity.businessLayout.setVisibility(View.GONE);
		} else {
			//更改箭头方向
			activity.pendingLoad = true;
			activity.arrowImage.setImageResource(R.drawable.guess_manyuanjiantoushang_all_0);
			activity.businessLayout.setVisibility(View.VISIBLE);
			//滚动到底部
			new CallbackTaskRunner().start2(new DiscountDetailScrollTask(this));
		}
	}
}
