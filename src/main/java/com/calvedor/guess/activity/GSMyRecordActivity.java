/*
 * Lists the user's guess records, 10 per page, with load-more. initViews attaches a
 * MyRecordAdapter to the shared items list. loadData resets to page 1 and shows status child 3 for
 * type 0, then sends buildGuessedType0Request with a MyRecordListCallback that carries the load
 * type. initData starts the first load only when AppContext.isReady is true, and onDestroy
 * recycles the adapter's images.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.adpater.MyRecordAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.control.GSGoodListView;

import java.util.ArrayList;

public class GSMyRecordActivity extends GSBaseActivity {
    private JKImageView backButton;
    private LinearLayout errorStatusLayout;
    JKViewSwitcher statusSwitcher;
    GSGoodListView goodList;

    MyRecordAdapter adapter;
    /**
     * Same list object the adapter reads, so entries added here appear in the list.
     */
    ArrayList items = new ArrayList<>();
    int page = 1;
    private final int pageSize = 10;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_myrecordactivity);
        backButton = (JKImageView) findViewById(R.id.jkivBack);
        errorStatusLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        goodList = (GSGoodListView) findViewById(R.id.gsglList);
        adapter = new MyRecordAdapter(this, items);
        goodList.setAdapter(adapter);
    }

    // 0: first load with the loading view, other: next page
    void loadData(int loadType) {
        // Non-zero types skip both steps and request whatever page currently holds; the increment
        // does not happen in this method.
        if (loadType == 0) {
            page = 1;
            statusSwitcher.showChild(3);
        }
        RequestFactory.buildGuessedType0Request(new MyRecordListCallback(this, loadType), page, pageSize);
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
        backButton.setOnClickListener(new MyRecordBackClickListener(this));
        errorStatusLayout.setOnClickListener(new MyRecordRefreshClickListener(this));
        // The back button, the error view and the list load-more each get their own listener
        // object built with this activity.
        goodList.setRefreshListener(new MyRecordLoadListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against initViews never having assigned the adapter.
        if (adapter != null) {
            adapter.recycleImages();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle newState) {
        super.onSaveInstanceState(newState);
    }
}
