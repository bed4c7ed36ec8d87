/*
 * Routes a tap on a row of the collect list to a detail screen. The row's entry is read from the
 * activity's items by position and cast to GoodBean, so position must index that list and the
 * entry must be a GoodBean. Its showGoodDetail flag picks GSGoodDetailActivity when true and
 * GSFullCollectDetailActivity when false.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvedor.guess.bean.GoodBean;

class CollectItemClick implements AdapterView.OnItemClickListener {
    final GSMyCollectActivity activity;

    CollectItemClick(GSMyCollectActivity gsMyCollectActivity) {
        activity = gsMyCollectActivity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (((GoodBean) activity.items.get(position)).showGoodDetail) {
            Intent intent = new Intent(activity, GSGoodDetailActivity.class);
            // Both branches put the goods id under the same extra key, so the two screens receive
            // the same data.
            intent.putExtra("", ((GoodBean) activity.items.get(position)).goodsId);
            activity.startActivityIfAllowed(intent);
        } else {
            Intent intent = new Intent(activity, GSFullCollectDetailActivity.class);
            intent.putExtra("", ((GoodBean) activity.items.get(position)).goodsId);
            activity.startActivityIfAllowed(intent);
        }
    }
}
