package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvedor.guess.bean.GoodInfo;

class CollectItemClick implements AdapterView.OnItemClickListener {
    final GSMyCollectActivity activity;

    CollectItemClick(GSMyCollectActivity gsMyCollectActivity) {
        activity = gsMyCollectActivity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (((GoodInfo) activity.items.get(position)).showGoodDetail) {
            Intent intent = new Intent(activity, GSGoodDetailActivity.class);
            intent.putExtra("", ((GoodInfo) activity.items.get(position)).goodId);
            activity.openActivity(intent);
        } else {
            Intent intent = new Intent(activity, GSFullCollectDetailActivity.class);
            intent.putExtra("", ((GoodInfo) activity.items.get(position)).goodId);
            activity.openActivity(intent);
        }
    }
}
