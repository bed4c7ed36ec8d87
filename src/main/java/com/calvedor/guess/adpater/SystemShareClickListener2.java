/*
 * Opens GSShareActivity for the row at the bound position, passing only its goodsId as the ID
 * extra and starting it through the activity's startActivityIfAllowed.
 */
package com.calvedor.guess.adpater;

import android.content.Intent;
import android.view.View;

import com.calvedor.guess.activity.GSShareActivity;
import com.calvedor.guess.bean.GoodBean;

class SystemShareClickListener2 implements View.OnClickListener {
    final MyGuessAdapter adapter;
    final int position;

    SystemShareClickListener2(MyGuessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, GSShareActivity.class);
        intent.putExtra("ID", ((GoodBean)adapter.items.get(position)).goodsId);
        adapter.activity.startActivityIfAllowed(intent);
    }
}
