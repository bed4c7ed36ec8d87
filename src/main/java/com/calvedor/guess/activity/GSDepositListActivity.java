/*
 * Paged record list with pull-to-refresh and load-more. loadPage asks RequestFactory for one page
 * of 10, and a DepositListCallback receives this activity and the load type. The items list is
 * public and shared with the adapter, so content the callback puts there appears in the list view.
 * Tapping the error layer, pulling to refresh and scrolling for more each go through their own
 * listener objects. The page number and items are not written to the saved-state bundle.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.guess.adpater.InviteAwardAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.control.GSGoodListView;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * 记录列表界面。
 */
public class GSDepositListActivity extends GSBaseActivity {
    /**
     * 返回键
     */
    private JKImageView backButton;
    /**
     * 错误界面
     */
    private LinearLayout errorLayout;
    /**
     * 列表切换器
     */
    JKViewSwitcher statusSwitcher;
    /**
     * 列表控件
     */
    GSGoodListView listView;
    /**
     * 下拉刷新层
     */
    JKPullToRefresh refreshLayout;
    /**
     * 列表适配器
     */
    InviteAwardAdapter adapter;
    /**
     * 列表数据集
     */
    public ArrayList items = new ArrayList();
    /**
     * 当前页
     */
    int page = 1;
    /**
     * 每页加载总数
     */
    private final int pageSize = 10;


    /**
     * 加载页面
     * @param loadType 加载类型，0时显示加载状态，0或1时从第一页加载
     */
    void loadPage(int loadType) {
        // Type 0 shows switcher child 3 and resets to page 1, type 1 only resets, and other types
        // request the current page as is.
        if(loadType == 0) {
            statusSwitcher.showChild(3);
        }
        if(loadType == 0 || loadType == 1) {
            page = 1;
        }
        RequestFactory.buildConvertListRequest(new DepositListCallback(this, loadType), page, pageSize);
    }

    /**
     * 初始化界面
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.guess_depositlistactivity);

        backButton = (JKImageView)this.findViewById(R.id.jkivBack);
        errorLayout = (LinearLayout)this.findViewById(R.id.vlErrorStatus);
        statusSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsStatus);
        listView = (GSGoodListView)this.findViewById(R.id.gsglList);
        // The adapter wraps the items list object itself, so that list must be changed in place.
        adapter = new InviteAwardAdapter(this, items);
        refreshLayout = (JKPullToRefresh)this.findViewById(R.id.jkptrRefresh);
        // Sets the refresh indicator's two colours before the refresh listener is attached in
        // initListeners.
        refreshLayout.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化数据
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load uses type 0, with the loading state and page 1, and only when AppContext
        // is ready.
        if(AppContext.isReady(this)) {
            loadPage(0);
        }
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new DepositListFinishClickListener(this));
        // Tapping the error layer, pulling down and reaching the list end each get a separate
        // listener that receives this activity.
        errorLayout.setOnClickListener(new DepositListFilterClickListener(this));
        refreshLayout.setRefreshListener(new DepositListRefreshListener(this));
        listView.setRefreshListener(new DepositListLoadMoreListener(this));
    }

    /**
     * 初始化Activity，调用父类初始化界面，监听器，数据。
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No Intent extras are read, so the base class runs the three init hooks directly.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 保存当前状态
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the base class's SelectionState keys are saved; page and items are rebuilt by a new
        // load.
        super.onSaveInstanceState(savedInstanceState);
    }
}
