/*
 * Routes a tap on a home banner to a screen chosen by the tapped item's type: goods detail, web
 * page, category list, or promotion for logged-in users. Each screen is opened through the main
 * activity's startActivityIfAllowed, and types other than 1 to 4 do nothing.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalbeto.control.ToastUtils;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.bean.BannerItem;
import com.calvedor.guess.bean.TypeOneBean;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
    final GSMainActivity activity;
    final TypeOneBean bean;

    BannerItemClickListener(GSMainActivity a, TypeOneBean b) {
        this.activity = a;
        this.bean = b;
    }

    /**
     * With three items, position 7 picks index 7 % 3 = 1; the item list must not be empty, since a
     * size of 0 makes the modulo throw ArithmeticException.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The banner repeats its items endlessly, so the position wraps around them.
        BannerItem item = bean.items.get(position % bean.items.size());

        if (item.type == 1) {
            Intent intent = new Intent(activity, GSGoodDetailActivity.class);
            intent.putExtra("ID", item.goodsId);
            activity.startActivityIfAllowed(intent);
        } else if (item.type == 2) {
            Intent intent = new Intent(activity, GSWebViewActivity.class);
            intent.putExtra("Title", "猜中拿走");
            intent.putExtra("Url", item.linkUrl);
            activity.startActivityIfAllowed(intent);
        } else if (item.type == 3) {
            Intent intent = new Intent(activity, GSGoodListActivity.class);
            intent.putExtra("Title", item.categoryName);
            intent.putExtra("ID", item.categoryId);
            activity.startActivityIfAllowed(intent);
        } else if (item.type == 4) {
            // Type 4 needs a logged-in session; otherwise only a toast is shown and no screen
            // opens.
            if (SessionManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(activity, GSPromoteActivity.class);
                activity.startActivityIfAllowed(intent);
            } else {
                ToastUtils.showToast("登录后猜可以进行推广拿现金活动哦", 1);
            }
        }
    }
}
