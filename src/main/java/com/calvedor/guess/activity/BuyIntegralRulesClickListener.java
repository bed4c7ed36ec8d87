/*
 * Click listener that opens GSWebViewActivity with a fixed title and the points-rules page
 * address, both passed as extras, through the activity's startActivityIfAllowed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

//积分规则点击监听
class BuyIntegralRulesClickListener implements View.OnClickListener {
	final GSBuyIntegralActivity activity;
	
	BuyIntegralRulesClickListener(GSBuyIntegralActivity sender) {
		activity = sender;
	}
	
	@Override
	public void onClick(View view) {
		//打开积分规则页面
		Intent webViewIntent = new Intent(activity, GSWebViewActivity.class);
		webViewIntent.putExtra("Title", "积分规则");
		webViewIntent.putExtra("Url", "http://www.shop.example/mobile/help/show/73");
		activity.startActivityIfAllowed(webViewIntent);
	}
}
