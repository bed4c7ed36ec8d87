/*
 * Opens the detail screen for a tapped entry of the main activity's full-collect list, sending the
 * entry's goodsId as the ID extra.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvedor.guess.bean.FullCollectItem;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final GSMainActivity activity;

    CollectItemClickListener(GSMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row before the first item
        int index = position - 1;
        // Position 1 maps to index 0; the header at position 0 and any row past the list's end are
        // ignored.
        if (index >= 0 && index < activity.fullList.size()) {
            Intent intent = new Intent(activity, GSFullCollectDetailActivity.class);
            intent.putExtra("ID", ((FullCollectItem) activity.fullList.get(index)).goodsId);
            activity.startActivityIfAllowed(intent);
        }
    }
}
