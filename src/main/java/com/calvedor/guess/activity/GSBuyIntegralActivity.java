/*
 * Points screen: it shows the account and points total, three purchase buttons, and three tabs
 * (income, expense, recharge) chosen through selectSwitcher. The income and expense lists are
 * filled page by page through RequestFactory. Each request's callback receives this activity and
 * the load type, and reads or changes the shared page counters and item lists. onCreate reads the
 * "Buy" extra before the hooks run, so initData can open the recharge tab. onResume refreshes the
 * points text on each return to the screen. Leaving through back or exitWithResult sets RESULT_OK
 * only when dataChanged is true.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.guess.adpater.IntegralAdapter2;
import com.calvedor.guess.adpater.IntegralAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.control.GSGoodListView;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * 购买积分界面，分为总积分，积分收入，积分消费，充值记录，和购买按钮。
 */
public class GSBuyIntegralActivity extends GSBaseActivity {
    /**
     * 返回键
     */
    private JKImageView backButton;
    /**
     * 登录帐户
     */
    private TextView accountText;
    /**
     * 积分文字
     */
    private TextView integralText;
    /**
     * 积分规则按钮
     */
    private Button ruleButton;
    /**
     * 购买积分按钮1
     */
    private Button buy1Button;
    /**
     * 购买积分按钮2
     */
    private Button buy2Button;
    /**
     * 购买积分按钮3
     */
    private Button buy3Button;
    /**
     * 收入积分按钮
     */
    private Button incomeButton;
    /**
     * 消费积分按钮
     */
    private Button expendButton;
    /**
     * 充值明细按钮
     */
    private Button rechargeButton;
    /**
     * 收入积分列表切换器
     */
    JKViewSwitcher incomeSwitcher;
    /**
     * 消费积分列表切换器
     */
    JKViewSwitcher expandSwitcher;
    /**
     * 选项卡切换器
     */
    private JKViewSwitcher selectSwitcher;
    /**
     * 收入积分列表错误层
     */
    private LinearLayout incomeErrorLayout;
    /**
     * 消费积分列表错误层
     */
    private LinearLayout expandErrorLayout;
    /**
     * 收入积分列表
     */
    GSGoodListView incomeList;
    /**
     * 消费积分列表
     */
    GSGoodListView expandList;
    /**
     * 收入积分列表适配器
     */
    IntegralAdapter incomeAdapter;
    /**
     * 消费积分列表适配器
     */
    IntegralAdapter2 expandAdapter;
    /**
     * 收入积分列表数据集
     */
    ArrayList incomeItems = new ArrayList();
    /**
     * 消费积分列表数据集
     */
    ArrayList expandItems = new ArrayList();
    /**
     * 数据是否改变
     */
    boolean dataChanged = false;
    /**
     * 是否购买完积分过来的
     */
    private boolean fromBuy = false;

    /**
     * 收入积分当前页
     */
    int incomePage = 1;
    /**
     * 消费积分当前页
     */
    int expandPage = 1;
    /**
     * 起始页
     */
    private final int startPage = 0;
    /**
     * 分页大小
     */
    private final int pageSize = 10;

    /**
     * 选择选项卡
     * @param index 选择索引
     */
    void selectTab(int index) {
        // The button of the tab being shown is disabled and the other two are enabled. An index
        // outside 0 to 2 still switches the view but leaves the buttons as they were.
        selectSwitcher.showChild(index);
        switch (index) {
            case 0:
                incomeButton.setEnabled(false);
                expendButton.setEnabled(true);
                rechargeButton.setEnabled(true);
                break;
            case 1:
                incomeButton.setEnabled(true);
                expendButton.setEnabled(false);
                rechargeButton.setEnabled(true);
                break;
            case 2:
                incomeButton.setEnabled(true);
                expendButton.setEnabled(true);
                rechargeButton.setEnabled(false);
                break;
        }
    }

    /**
     * 加载收入积分列表
     * @param type 加载类型，0时显示加载状态，0或1时从第一页加载
     */
    void loadIncome(int type) {
        // Type 0 shows switcher child 3 and restarts at page 1, and type 1 restarts without
        // changing the view. With type 2 and incomePage 3, page 3 is requested as is.
        if(type == 0) {
            incomeSwitcher.showChild(3);
        }
        if(type == 0 || type == 1) {
            incomePage = 1;
        }

        // The type is passed into the callback along with the page and the page size of 10.
        RequestFactory.buildJifenRecordType1Request(new BuyIntegralListCallback(this, type), incomePage, pageSize);
    }

    /**
     * 加载消费积分列表
     * @param type 加载类型，0时显示加载状态，0或1时从第一页加载
     */
    final void loadExpand(int type) {
        // Same rules as loadIncome, applied to the expense switcher and expandPage.
        if(type == 0) {
            expandSwitcher.showChild(3);
        }
        if(type == 0 || type == 1) {
            expandPage = 1;
        }

        RequestFactory.buildJifenRecordType2Request(new BuyIntegralSecondListCallback(this, type), expandPage, pageSize);
    }

    /**
     * 退出界面，数据改变时返回成功结果
     */
    final void exitWithResult() {
        // Without dataChanged no result is set, so the caller gets the default cancelled result.
        if(dataChanged) {
            this.setResult(RESULT_OK);
        }
        this.finish();
    }

    /**
     * 初始化界面
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.guess_buyintegralactivity);

        backButton = (JKImageView)this.findViewById(R.id.jkivBack);
        accountText = (TextView)this.findViewById(R.id.tvAccount);
        integralText = (TextView)this.findViewById(R.id.tvIntegral);
        ruleButton = (Button)this.findViewById(R.id.cbRule);
        buy1Button = (Button)this.findViewById(R.id.cbBuy1);
        buy2Button = (Button)this.findViewById(R.id.cbBuy2);
        buy3Button = (Button)this.findViewById(R.id.cbBuy3);
        incomeButton = (Button)this.findViewById(R.id.cbIncome);
        expendButton = (Button)this.findViewById(R.id.cbExpend);
        rechargeButton = (Button)this.findViewById(R.id.cbRecharge);
        selectSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsSelect);
        incomeSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsIncome);
        expandSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsExpand);
        // Both switchers hold a view with the same error id, so each lookup is made inside its own
        // switcher to get that list's error layer.
        incomeErrorLayout = (LinearLayout)incomeSwitcher.findViewById(R.id.vlErrorStatus);
        expandErrorLayout = (LinearLayout)expandSwitcher.findViewById(R.id.vlErrorStatus);
        incomeList = (GSGoodListView)this.findViewById(R.id.gsglIncome);
        expandList = (GSGoodListView)this.findViewById(R.id.gsglExpand);
        // The adapters wrap the same list objects that the callbacks fill, so those lists must be
        // changed in place, not replaced.
        incomeAdapter = new IntegralAdapter(this, incomeItems);
        expandAdapter = new IntegralAdapter2(this, expandItems);
        incomeList.setAdapter(incomeAdapter);
        expandList.setAdapter(expandAdapter);
    }

    /**
     * 初始化数据
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(AppContext.isReady(this)) {
            accountText.setText("账号：" + StringUtil.formatMobile(SessionManager.getInstance().getUsername()));

            // fromBuy is already set here because onCreate reads it before super.onCreate calls
            // this hook.
            if (fromBuy) {
                selectTab(2);
            } else {
                selectTab(0);
            }
            // Both lists load from page 1 with the loading state, whichever tab is shown.
            loadIncome(0);
            loadExpand(0);
        }
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new BuyIntegralSubmitClickListener(this));
        ruleButton.setOnClickListener(new BuyIntegralRulesClickListener(this));
        buy1Button.setOnClickListener(new BuyIntegralPay100ClickListener(this));
        buy2Button.setOnClickListener(new BuyIntegralPay500ClickListener(this));
        buy3Button.setOnClickListener(new BuyIntegralPay1000ClickListener(this));
        incomeButton.setOnClickListener(new BuyIntegralFilterAllClickListener(this));
        expendButton.setOnClickListener(new BuyIntegralFilterFirstClickListener(this));
        rechargeButton.setOnClickListener(new BuyIntegralFilterSecondClickListener(this));
        incomeList.setRefreshListener(new BuyIntegralRefreshListener(this));
        expandList.setRefreshListener(new BuyIntegralRetryListener(this));
        incomeErrorLayout.setOnClickListener(new BuyIntegralReloadClickListener(this));
        expandErrorLayout.setOnClickListener(new BuyIntegralAllTabClickListener(this));
    }

    /**
     * 处理返回结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 结果数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 0 causes a reset: it shows the income tab and reloads
        // both lists from the start.
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case 0:
                    selectTab(0);
                    loadExpand(0);
                    loadIncome(0);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitWithResult so the result is set before finish runs.
        exitWithResult();
    }

    /**
     * 初始化Activity，读取是否购买完积分过来后调用父类初始化。
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fromBuy = this.getIntent().getBooleanExtra("Buy", false);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a total changed on another screen shows up when this one
        // returns.
        integralText.setText("积分：" + JKConvert.toString(SessionManager.getInstance().getTotal()));
    }
}
