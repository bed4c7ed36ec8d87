package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.HttpListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodListBean;

import java.util.Map;

/**
 * Modes: 0 is the first load or a reload, 1 is pull-to-refresh, 2 is load-more. Each mode handles
 * success and failure in its own way.
 */
class GoodListLoadCallback implements HttpListener {

    final GSGoodListActivity activity;
    final int mode;

    GoodListLoadCallback(GSGoodListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFailure(int error) {

        if (mode == 0) {

            // A failed first load shows status 1 instead of a toast.
            activity.statusSwitcher.switchTo(1);

        } else if (mode == 1) {

            ToastUtils.showToast("网络异常", 1);
            activity.refreshLayout.finishRefresh();

        } else if (mode == 2) {

            ToastUtils.showToast("网络异常", 1);
            activity.listView.setLoadMoreState(false, false);

        }

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        GoodListBean responseBean = new GoodListBean();

        String errorMessage = ResponseParser.parseGoodsList(response, responseBean);

        if (errorMessage.equals("")) {

            // page moves forward only when parsing succeeds.
            activity.page++;

            if (mode == 0 || mode == 1) {

                // Modes 0 and 1 replace the list instead of adding to it.
                activity.goodList.clear();
                activity.goodList.addAll(responseBean.items);
                activity.adapter.notifyDataSetChanged();

                // An empty result shows status 2; otherwise status 0 shows the list.
                if (activity.goodList.size() == 0)
                    activity.statusSwitcher.switchTo(2);
                else
                    activity.statusSwitcher.switchTo(0);

                if (mode == 1)
                    activity.refreshLayout.finishRefresh();

            } else {

                // Mode 2 adds to the end of the list.
                activity.goodList.addAll(responseBean.items);
                activity.adapter.notifyDataSetChanged();

            }

        } else {

            ToastUtils.showToast(errorMessage, 1);

            // A parse error shows status 2 in every mode.
            activity.statusSwitcher.switchTo(2);

        }

        // Fewer than a full page of 10 items means there is nothing more to load
        if (mode == 0 || mode == 1) {

            // The second flag is false for modes 0 and 1 and true for mode 2. For example, 7 items
            // in load-more gives (true, true).
            if (responseBean.items.size() < 10)
                activity.listView.setLoadMoreState(true, false);
            else
                activity.listView.setLoadMoreState(false, false);

        } else if (mode == 2) {

            if (responseBean.items.size() < 10)
                activity.listView.setLoadMoreState(true, true);
            else
                activity.listView.setLoadMoreState(false, false);

        }

    }

}
