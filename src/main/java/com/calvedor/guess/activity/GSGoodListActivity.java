/*
 * Shows a paged list of goods for a title, id and strategy passed in the launching intent.
 * loadGoods requests pages of 10 through RequestFactory with GoodListLoadCallback, and the
 * pull-to-refresh and list load-more listeners are attached in initListeners. The id falls back to
 * "0" when the intent has none.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.adpater.GoodListAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.control.GSGoodListView;

import java.util.ArrayList;

public class GSGoodListActivity extends GSBaseActivity {
    private final int PAGE_SIZE = 10;
    private JKImageView backButton;
    private LinearLayout errorStatus;
    JKViewSwitcher statusSwitcher;
    private TextView titleView;
    GSGoodListView listView;
    JKPullToRefresh refreshLayout;
    GoodListAdapter adapter;
    private String title;
    private String goodId;
    private String strategy;
    public ArrayList goodList = new ArrayList();
    /**
     * Page number sent with each request; loadGoods resets it to 1 for modes 0 and 1 and leaves it
     * unchanged for any other mode.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.title = this.getIntent().getStringExtra("Title");
        this.goodId = this.getIntent().getStringExtra("ID");
        if (this.goodId == null) {
            this.goodId = "0";
        }

        this.strategy = this.getIntent().getStringExtra("Strategy");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.guess_goodlistactivity);
        this.backButton = (JKImageView) this.findViewById(R.id.jkivBack);
        this.errorStatus = (LinearLayout) this.findViewById(R.id.vlErrorStatus);
        this.statusSwitcher = (JKViewSwitcher) this.findViewById(R.id.jkvsStatus);
        this.titleView = (TextView) this.findViewById(R.id.tvTitle);
        this.listView = (GSGoodListView) this.findViewById(R.id.gsglList);
        this.adapter = new GoodListAdapter(this, this.goodList, this.goodId, this.strategy);
        this.refreshLayout = (JKPullToRefresh) this.findViewById(R.id.jkptrRefresh);
        this.refreshLayout.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title and the first load happen only when AppContext.isReady returns true for this
        // activity; otherwise the list stays empty.
        if (com.dalbeto.app.AppContext.isReady(this)) {
            this.titleView.setText(this.title);
            this.loadGoods(0);
        }

    }

    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        this.backButton.setOnClickListener(new CloseClickListener(this));
        this.errorStatus.setOnClickListener(new ReloadClickListener2(this));
        this.refreshLayout.setRefreshListener(new ListRefreshListener(this));
        this.listView.setRefreshListener(new ListLoadMoreListener(this));
    }

    /**
     * Lets the adapter release its resources, but only if initViews created it.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            this.adapter.recycle();
        }

    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // mode 0 shows the loading view; modes 0 and 1 restart from the first page
    void loadGoods(int mode) {
        if (mode == 0) {
            this.statusSwitcher.showChild(3);
        }

        if (mode == 0 || mode == 1) {
            this.page = 1;
        }

        // The page size is passed as a literal 10, which matches PAGE_SIZE; the mode is handed to
        // the callback so that it can tell which kind of load finished.
        RequestFactory.buildGoodsIndexRequest(new GoodListLoadCallback(this, mode), this.goodId, this.strategy, this.page, 10);
    }
}
