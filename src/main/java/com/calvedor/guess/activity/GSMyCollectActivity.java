/*
 * Lists the user's collected entries with pull-to-refresh, load-more and item clicks. loadData
 * shows status child 3 for type 0, resets page to 1 for types 0 and 1, and sends
 * buildMyFullMemberListRequest with a page size of 10000. items is public and shared by reference
 * with the CollectListAdapter, so changes to it appear in the list. onDestroy asks the adapter to
 * recycle its images.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.adpater.CollectListAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.control.GSGoodListView;

import java.util.ArrayList;

public class GSMyCollectActivity extends GSBaseActivity {
    private JKImageView backButton;
    private LinearLayout errorStatusLayout;
    JKViewSwitcher statusSwitcher;
    GSGoodListView goodList;
    JKPullToRefresh refreshLayout;

    CollectListAdapter adapter;

    /**
     * Public as well as shared with the adapter, so code outside the activity reaches the same
     * entries the list displays.
     */
    public ArrayList items = new ArrayList<>();
    int page = 1;
    /**
     * A single request at page 1 can carry up to 10000 entries.
     */
    private final int pageSize = 10000;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_mycollectactivity);
        backButton = (JKImageView) findViewById(R.id.jkivBack);
        errorStatusLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        goodList = (GSGoodListView) findViewById(R.id.gsglList);
        adapter = new CollectListAdapter(this, items);
        refreshLayout = (JKPullToRefresh) findViewById(R.id.jkptrRefresh);
        refreshLayout.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        goodList.setAdapter(adapter);
    }

    // 0: first load with the loading view, 1: pull to refresh, other: next page
    void loadData(int loadType) {
        if (loadType == 0) {
            statusSwitcher.showChild(3);
        }
        // Pull-to-refresh (type 1) restarts from page 1 without switching the status view; other
        // types keep the current page.
        if (loadType == 0 || loadType == 1) {
            page = 1;
        }
        RequestFactory.buildMyFullMemberListRequest(new MyCollectListLoadCallback(this, loadType), page, pageSize);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (AppContext.isReady(this)) {
            loadData(0);
        }
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new CloseMyCollectClick(this));
        errorStatusLayout.setOnClickListener(new SelectMyCollectTabClick(this));
        refreshLayout.setRefreshListener(new MyCollectTabOneCallback(this));
        goodList.setRefreshListener(new MyCollectTabTwoCallback(this));
        // Item clicks go to CollectItemClick, which is built with this activity.
        goodList.setOnItemClickListener(new CollectItemClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is set only in initViews; the null check covers an instance destroyed before
        // that ran.
        if (adapter != null) {
            adapter.recycleImages();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle newState) {
        super.onSaveInstanceState(newState);
    }
}
