/*
 * Click listener that sends a tap on the save button to the add-address activity's confirmSave.
 */
package com.calvedor.guess.activity;

import android.view.View;

//保存按钮点击监听
class AddAddressSaveClickListener implements View.OnClickListener {
	final GSAddAddressActivity activity;
	
	AddAddressSaveClickListener(GSAddAddressActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//保存
		activity.confirmSave();
	}
}
