/*
 * Click listener for the share item in a popup menu. It dismisses the popup first, then asks the
 * detail activity to share the goods with option 2.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.PopupWindow;

//分享按钮点击监听
class DiscountDetailShareClickListener implements View.OnClickListener {
	final GSDiscountDetailActivity activity;
	final PopupWindow popup;
	
	DiscountDetailShareClickListener(GSDiscountDetailActivity sender, PopupWindow window) {
		activity = sender;
		popup = window;
	}
	
	@Override
	public void onClick(View view) {
		//关闭菜单
		popup.dismiss();
		activity.shareGoods(2);
	}
}
