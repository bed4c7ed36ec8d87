/*
 * Opens the adapter's share popup for the row at the bound position, passing the goods name as
 * title, its weShareUrl as message and the GoodBean itself, so a completed share can raise that
 * bean's share count.
 */
package com.calvedor.guess.adpater;

import android.view.View;

import com.calvedor.guess.bean.GoodBean;

class CustomShareClickListener2 implements View.OnClickListener {
    final MyGuessAdapter adapter;
    final int position;

    CustomShareClickListener2(MyGuessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showSharePopup(((GoodBean)adapter.items.get(position)).goodsName, ((GoodBean)adapter.items.get(position)).weShareUrl, (GoodBean)adapter.items.get(position));
    }
}
