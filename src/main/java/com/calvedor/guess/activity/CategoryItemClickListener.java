/*
 * Opens the goods list for a tapped category, with the item's phone field as the Title extra and
 * its address field as the ID extra.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvedor.guess.bean.TypeTwoBean;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final GSMainActivity activity;
    final TypeTwoBean bean;

    CategoryItemClickListener(GSMainActivity a, TypeTwoBean b) {
        this.activity = a;
        this.bean = b;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the items directly, with no header offset, so it must lie within
        // the bean's item list.
        Intent intent = new Intent(activity, GSGoodListActivity.class);
        intent.putExtra("Title", bean.items.get(position).phone);
        intent.putExtra("ID", bean.items.get(position).address);
        activity.startActivityIfAllowed(intent);
    }
}
