/*
 * Handles taps on the discount cards of the flip-poker grid. The card matching the adapter's
 * selectedIndex reopens its discount dialog at once. Any other card first asks the server to
 * record the pick.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.R;
import com.calvedor.guess.adpater.PokerAdapter;
import com.calvedor.guess.api.RequestFactory;

class DiscountItemClickListener implements AdapterView.OnItemClickListener {
    final GSFlipPokerActivity activity;
    DiscountItemClickListener(GSFlipPokerActivity a) { activity = a; }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        if (PokerAdapter.selectedIndex == i) {
            Intent i2 = new Intent(activity, GSDiscountDialog.class);
            i2.putExtra("Discount", JKConvert.toString(((Integer)activity.discountList.get(i)).intValue()));
            activity.startActivityForResultWithTransition(i2, 1, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);
        } else {
            activity.showMessage("正在获取折扣券...");
            // The tapped index goes into DiscountRequestCallback so the reply can select that same
            // card and look up its discount.
            RequestFactory.buildAddCutRecordRequest(new DiscountRequestCallback(this, i), activity.goodsId, ((Integer)activity.discountList.get(i)).intValue());
        }
    }
}
