/*
 * Shows a paged list of the user's messages with pull-to-refresh and load-more. initViews binds
 * the views and attaches a MessageListAdapter to the shared items list. initListeners hands this
 * activity to the callback objects for the back button, the error view, the refresh layout and the
 * list. loadData sends the message request with the current page and a page size of 10, and
 * initData starts the first load only when AppContext.isReady returns true.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.adpater.MessageListAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.control.GSGoodListView;

import java.util.ArrayList;

public class GSMessageActivity extends GSBaseActivity {
    private JKImageView backButton;
    private LinearLayout errorStatusLayout;
    JKViewSwitcher statusSwitcher;
    GSGoodListView goodList;
    JKPullToRefresh refreshLayout;

    MessageListAdapter adapter;

    /**
     * Shared by reference with the adapter built in initViews, so entries added to this list are
     * what the list view shows.
     */
    ArrayList items = new ArrayList<>();
    /**
     * 1-based page number sent with each request; loadData resets it to 1 for load types 0 and 1
     * and leaves it unchanged otherwise.
     */
    int page = 1;
    private final int pageSize = 10;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_messageactivity);
        backButton = (JKImageView) findViewById(R.id.jkivBack);
        errorStatusLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        goodList = (GSGoodListView) findViewById(R.id.gsglList);
        adapter = new MessageListAdapter(this, items);
        refreshLayout = (JKPullToRefresh) findViewById(R.id.jkptrRefresh);
        refreshLayout.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        goodList.setAdapter(adapter);
    }

    // 0: first load with the loading view, 1: pull to refresh, other: next page
    void loadData(int loadType) {
        if (loadType == 0) {
            statusSwitcher.showChild(3);
        }
        // For any other load type the request reuses the current page value, because this method
        // never increments it.
        if (loadType == 0 || loadType == 1) {
            page = 1;
        }
        // The callback carries loadType as well as this activity, so the one handler can tell a
        // first load, a refresh and a next page apart.
        RequestFactory.buildMyMessageRequest(new MessageListLoadCallback(this, loadType), page, pageSize);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (AppContext.isReady(this)) {
            loadData(0);
        }
    }

    @Override
    public void finish() {
        // Any finish() call on this screen is routed to the base class's finishSlideRight.
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new CloseMessageClick(this));
        errorStatusLayout.setOnClickListener(new SelectMessageTabClick(this));
        refreshLayout.setRefreshListener(new MessageRefreshCallback(this));
        goodList.setRefreshListener(new MessageLoadMoreCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle newState) {
        super.onSaveInstanceState(newState);
    }
}
