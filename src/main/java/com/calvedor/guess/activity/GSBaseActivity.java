/*
 * Base screen for the app's activities: it gives every launch and finish the same slide animation
 * pair, owns a shared loading dialog, and keeps the static SelectionState values in the
 * saved-state bundle across process restarts. onCreate restores that state, creates the dialog and
 * then calls the subclass hooks in the fixed order initViews, initListeners, initData. Subclasses
 * that need Intent extras in those hooks read them before calling super.onCreate. onPause and
 * onResume tell NetworkHelper and JPushManager about this page, and hide the loading dialog and
 * show it again.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.control.DialogUtils;
import com.dalbeto.control.LoadingDialog;
import com.dalbeto.jpush.JPushManager;
import com.calvedor.guess.config.NetworkHelper;
import com.calvedor.guess.config.SelectionState;
import com.calvedor.R;

/**
 * Activity基类，在生命周期事件中暂停和恢复各管理器的监听，并处理Loading对话框的隐藏与恢复。
 */
public abstract class GSBaseActivity extends JKBaseActivity {
    /**
     * 通用Loading对话框
     */
    public LoadingDialog loadingDialog;
    /**
     * 标记Loading对话框显示前状态，当程序被返回桌面时，会记住Loading对话框的状态，在恢复程序时恢复显示。
     */
    protected boolean dialogWasShowing = false;

    /**
     * 启动页面
     * @param intent 启动页面Intent
     */
    @Override
    public void startActivityIfAllowed(Intent intent) {
        // Every subclass launch goes through the parent's transition start with the same
        // left-slide enter and exit pair.
        super.startActivityWithTransition(intent, R.anim.slideleftxiaomi_enter_250, R.anim.slideleftxiaomi_exit_250);
    }

    /**
     * 启动页面
     * @param intent 启动页面Intent
     * @param requestCode 启动页面请求码
     */
    @Override
    public void startActivityForResultIfAllowed(Intent intent, int requestCode) {
        super.startActivityForResultWithTransition(intent, requestCode, R.anim.slideleftxiaomi_enter_250, R.anim.slideleftxiaomi_exit_250);
    }

    /**
     * 初始化界面
     * @param savedInstanceState 前一次过程状态数据
     */
    protected abstract void initViews(Bundle savedInstanceState);
    /**
     * 初始化数据
     * @param savedInstanceState 前一次过程状态数据
     */
    protected abstract void initData(Bundle savedInstanceState);
    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * 结束页面
     */
    public void finishSlideRight() {
        // Subclasses call this from their finish() overrides, so closing uses the right-slide pair
        // that mirrors the launch animation.
        super.finishWithTransition(R.anim.sliderightxiaomi_enter_250, R.anim.sliderightxiaomi_exit_250);
    }

    /**
     * 初始化Activity，这个方法会恢复保存的数据，并调用上面3个方法初始化界面，监听器，数据。
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is null on a first launch, so the static values are left untouched; the keys
        // must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            SelectionState.selectedName = savedInstanceState.getString("Market");
            SelectionState.selectedIndex = savedInstanceState.getInt("Debug");
        }

        // Created before super.onCreate and the hooks, because onPause calls isShowing on it with
        // no null check.
        loadingDialog = new LoadingDialog(this);

        super.onCreate(savedInstanceState);

        // Order matters: views must be found before listeners are attached to them, and data
        // loading may already drive those views.
        initViews(savedInstanceState);
        initListeners();
        initData(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The two debug items are added only when the stored index is nonzero; the method returns
        // true either way.
        if (SelectionState.selectedIndex != 0) {
            menu.add(0, 1, 1, "消息平台调试");
            menu.add(0, 2, 2, "崩溃测试按钮");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        EditText e;
        // Item 1 opens an edit dialog whose confirm listener gets the EditText; item 2 throws
        // NullPointerException straight away, which crashes the app.
        switch (item.getItemId()) {
            case 1:
                e = new EditText(this);
                e.setSingleLine();
                DialogUtils.createEditDialog(this, "消息平台调试", e, "确定"
                        , new ReflectConfirmListener(this, e));
                break;
            case 2:
                throw new NullPointerException();
            default:
                break;
        }
        // Returns false for every item, so normal menu processing continues after these actions.
        return false;
    }

    /**
     * 暂停Activity，通知各管理器暂停，并记录和隐藏正在显示的Loading对话框。
     */
    @Override
    protected void onPause() {
        super.onPause();

        NetworkHelper.getInstance().pausePage(this);
        JPushManager.getInstance().pause(this);
        // The flag records that the dialog was open and the dialog is dismissed while the page is
        // in the background; onResume reads the flag.
        if (loadingDialog.isShowing()) {
            dialogWasShowing = true;
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        //还原默认监听和保存的选择
        JPushManager.getInstance().setListener(null);
        SelectionState.selectedName = savedInstanceState.getString("Market");
        NetworkHelper.setup(SelectionState.selectedName);
    }

    /**
     * 恢复界面，通知各管理器继续，并重新显示暂停时的Loading对话框。
     */
    @Override
    protected void onResume() {
        super.onResume();

        NetworkHelper.getInstance().resumePage(this);
        JPushManager.getInstance().resume(this);

        // The flag is cleared before show, so a later resume without a new pause does not show the
        // dialog again.
        if (dialogWasShowing) {
            dialogWasShowing = false;
            loadingDialog.show();
        }
    }

    /**
     * 保存数据
     * @param savedInstanceState 需要保存的数据
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The keys "Market" and "Debug" must stay in step with the reads in onCreate and
        // onRestoreInstanceState.
        savedInstanceState.putString("Market", SelectionState.selectedName);
        savedInstanceState.putInt("Debug", SelectionState.selectedIndex);
    }
}
