/*
 * Lists the user's guesses, 10 per page, with load-more and a prize link. loadData sends
 * buildGuessedType1Request through a MyGuessListCallback, and resets to page 1 and status child 3
 * for the first load. The MyGuessAdapter receives the items list, the status switcher and the
 * vBlack view. onActivityResult reloads from the first page when a child screen started with
 * request code 0 returns RESULT_OK, and onDestroy recycles the adapter's images.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.adpater.MyGuessAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.control.GSGoodListView;

import java.util.ArrayList;

public class GSMyGuessActivity extends GSBaseActivity {
    private final int startPage = 0;
    private final int pageSize = 10;

    private JKImageView backButton;
    private LinearLayout errorStatusLayout;
    JKViewSwitcher statusSwitcher;
    GSGoodListView goodList;


    private TextView prizeText;
    MyGuessAdapter adapter;
    ArrayList items = new ArrayList<>();
    /**
     * Page sent with the request: loadData(0) sets it back to 1, and other types send it
     * unchanged.
     */
    int page = 1;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_myguessactivity);
        backButton = (JKImageView) findViewById(R.id.jkivBack);
        errorStatusLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        goodList = (GSGoodListView) findViewById(R.id.gsglList);
        prizeText = (TextView) findViewById(R.id.tvPrize);
        View blackoutView = findViewById(R.id.vBlack);
        adapter = new MyGuessAdapter(this, items, statusSwitcher, blackoutView);
        goodList.setAdapter(adapter);
    }

    // 0: first load with the loading view, other: next page
    void loadData(int loadType) {
        // Only type 0 resets the page and shows the status view; any other type fetches the
        // current page in place.
        if (loadType == 0) {
            page = 1;
            statusSwitcher.showChild(3);
        }
        RequestFactory.buildGuessedType1Request(new MyGuessListCallback(this, loadType), page, pageSize);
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
        backButton.setOnClickListener(new CloseMyGuessClick(this));
        errorStatusLayout.setOnClickListener(new SelectMyGuessTabClick(this));
        goodList.setRefreshListener(new MyGuessTabCallback(this));
        // Taps on the prize text go to MyGuessWebClickListener, which receives this activity.
        prizeText.setOnClickListener(new MyGuessWebClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result or request code leaves the list as it is; code 0 with RESULT_OK
        // triggers a full reload from page 1 with status child 3.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                loadData(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is assigned only in initViews, so the check prevents a NullPointerException if
        // that never ran.
        if (adapter != null) {
            adapter.recycleImages();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle newState) {
        super.onSaveInstanceState(newState);
    }
}
