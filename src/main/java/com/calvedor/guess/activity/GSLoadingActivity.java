/*
 * Splash activity that prepares app-wide state and then fetches the pay mode. onCreate initializes
 * AppContext before super.onCreate, then sets the shared selection to index 0 and name "baidu",
 * sets up NetworkHelper with that name, enables it and starts push. The first time the window
 * gains focus, it sends the pay-mode request and posts a message to LoadingHandler after
 * splashDelay.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.os.Handler;

import com.calvedor.R;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.calvedor.guess.config.NetworkHelper;
import com.calvedor.guess.config.PushInitializer;
import com.calvedor.guess.config.SelectionState;
import com.calvedor.guess.api.RequestFactory;

public class GSLoadingActivity extends GSBaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {  //初始化界面
        setContentView(R.layout.guess_loadingactivity);  //获取布局
    }

    @Override
    protected void initData(Bundle savedInstanceState) {   //加载数据
    }

    @Override
    protected void initListeners() {
    }

    private int loadState = 0;
    /**
     * Milliseconds before LoadingHandler receives its message.
     */
    private int splashDelay = 2000;
    private boolean requested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContext.initialize();
        super.onCreate(savedInstanceState);
        SelectionState.selectedIndex = 0;
        SelectionState.selectedName = "baidu";
        JKSystem.SetDefaultFontSize();
        // Must follow the selectedName assignment above, because setup receives that value.
        NetworkHelper.setup(SelectionState.selectedName);
        NetworkHelper.getInstance().setEnabled(true);
        PushInitializer.initPush();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {  //当前界面成为焦点
            // loadState goes from 0 to 1 on the first focus gain, so later focus changes match no
            // case and neither the request nor the delayed message is sent again.
            switch (loadState) {
                case 0:
                    if (requested == false) {
                        RequestFactory.buildPayModeRequest(new LoadingResponseCallback(this));
                        Handler loadHandler = new LoadingHandler(this);
                        loadHandler.sendEmptyMessageDelayed(0, splashDelay);  //延迟2s
                        loadState++;
                        break;
                    } else {
                        break;
                    }
            }
        }
    }
}
