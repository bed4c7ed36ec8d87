/*
 * Handles one page of the good list for loadGoods. Modes 0 and 1 replace the list and mode 2
 * appends to it. Each successful load advances the page counter. The outcome and the page size
 * decide which status child is shown and how the list's refreshing state is set.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.TypeThreeBean;

import java.util.Map;

class GoodListLoadCallback implements RequestListener {

    final GSGoodListActivity activity;
    /**
     * Set by the caller of loadGoods: 0 is the first load, 1 a pull-to-refresh and 2 a load-more.
     * On success, any value other than 0 or 1 takes the append path.
     */
    final int mode;

    GoodListLoadCallback(GSGoodListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(int error) {

        if (mode == 0) {

            // A failed first load has no list to keep, so it shows status child 1 instead of a
            // toast. Refresh and load-more keep the current list and only stop their indicators.
            activity.statusSwitcher.showChild(1);

        } else if (mode == 1) {

            ToastUtils.showToast("网络异常", 1);
            activity.refreshLayout.stopRefresh();

        } else if (mode == 2) {

            ToastUtils.showToast("网络异常", 1);
            activity.listView.setRefreshing(false, false);

        }

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        // items is read by the size checks below even after a parse error, so the bean's list must
        // not be null then.
        TypeThreeBean responseBean = new TypeThreeBean();

        String errorMessage = ResponseParser.parseGoodsList(response, responseBean);

        if (errorMessage.equals("")) {

            // The page is advanced only here, on success.
            activity.page++;

            if (mode == 0 || mode == 1) {

                activity.goodList.clear();
                activity.goodList.addAll(responseBean.items);
                activity.adapter.notifyDataSetChanged();

                // For example, an empty result shows child 2 and a non-empty one shows child 0.
                if (activity.goodList.size() == 0)
                    activity.statusSwitcher.showChild(2);
                else
                    activity.statusSwitcher.showChild(0);

                if (mode == 1)
                    activity.refreshLayout.stopRefresh();

            } else {

                activity.goodList.addAll(responseBean.items);
                activity.adapter.notifyDataSetChanged();

            }

        } else {

            ToastUtils.showToast(errorMessage, 1);

            // A parse error shows status 2 on the first load; a refresh keeps the list and stops.
            if (mode == 0)
                activity.statusSwitcher.showChild(2);
            else if (mode == 1)
                activity.refreshLayout.stopRefresh();

        }

        // Fewer than a full page of 10 items means there is nothing more to load
        if (mode == 0 || mode == 1) {

            if (responseBean.items.size() < 10)
                activity.listView.setRefreshing(true, false);
            else
                activity.listView.setRefreshing(false, false);

        } else if (mode == 2) {

            // A load-more marks the end only when the page parsed. For example, 4 items parsed
            // gives (true, true), while a parse error gives (false, false) and leaves loading
            // possible.
            if (responseBean.items.size() < 10 && errorMessage.equals(""))
                activity.listView.setRefreshing(true, true);
            else
                activity.listView.setRefreshing(false, false);

        }

    }

}
