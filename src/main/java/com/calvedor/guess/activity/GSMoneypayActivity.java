/*
 * Payment screen for an order: it shows the amount and points passed in the intent and lets the
 * user choose between two payment methods. onCreate reads the ID, Intgral and Money extras before
 * the base onCreate runs. When a saved state exists, it also puts the stored username, password
 * and token back into SessionManager and marks the instance as restored. initData fills the texts
 * and selects method 0, and selectPayType keeps payType and the two selection icons in step. A
 * restored instance finishes itself as soon as its window gains focus.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.manager.SessionManager;

public class GSMoneypayActivity extends GSBaseActivity {
    private JKImageView backButton;
    private TextView priceText;
    private TextView nameText;
    private TextView remainText;
    private JKImageView alipaySelect;
    private JKImageView wechatpaySelect;
    private LinearLayout alipayLayout;
    private LinearLayout wechatpayLayout;
    private JKViewSwitcher statusSwitcher;
    private LinearLayout payLayout;

    int integral;
    String orderId;
    /**
     * Code of the chosen method, 1 or 2; it starts at 1 to match the default selection that
     * initData makes through selectPayType(0).
     */
    int payType = 1;
    /**
     * Amount from the Money extra, 0 when the extra is absent; the same value is shown in both
     * price fields.
     */
    private float money;
    /**
     * Set only when onCreate received a saved state, and read by onWindowFocusChanged.
     */
    private boolean restored = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_moneypayactivity);
        backButton = (JKImageView) findViewById(R.id.jkivBack);
        priceText = (TextView) findViewById(R.id.tvPrice);
        nameText = (TextView) findViewById(R.id.tvName);
        remainText = (TextView) findViewById(R.id.tvRemain);
        alipaySelect = (JKImageView) findViewById(R.id.jkivSelectAlipay);
        wechatpaySelect = (JKImageView) findViewById(R.id.jkivSelectWechatpay);
        alipayLayout = (LinearLayout) findViewById(R.id.vlAlipay);
        wechatpayLayout = (LinearLayout) findViewById(R.id.vlWechatpay);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        payLayout = (LinearLayout) findViewById(R.id.vlPay);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (AppContext.isReady(this)) {
            // showChild(3) and showChild(0) run in the same call with no request between them, so
            // child 0 is what stays visible.
            statusSwitcher.showChild(3);

            // JKConvert.toString formats the float amount; with no Money extra, the text is built
            // from 0.
            priceText.setText("￥" + JKConvert.toString(money));
            // integral is 0 when the Intgral extra was not supplied.
            nameText.setText(this.integral + "积分");
            remainText.setText("￥" + JKConvert.toString(money));

            selectPayType(0);
            statusSwitcher.showChild(0);
        }
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new CloseMoneypayClick(this));
        alipayLayout.setOnClickListener(new SelectMoneypayTabOneClick(this));
        wechatpayLayout.setOnClickListener(new SelectMoneypayTabTwoClick(this));
        payLayout.setOnClickListener(new PayClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("ID");
        integral = getIntent().getIntExtra("Intgral", 0);
        money = getIntent().getFloatExtra("Money", 0);

        // Restores the three login values written by onSaveInstanceState, so SessionManager holds
        // them again before the base onCreate runs.
        if (savedInstanceState != null) {
            SessionManager.getInstance().saveLogin(
                    savedInstanceState.getString("User"),
                    savedInstanceState.getString("Password"),
                    savedInstanceState.getString("Token")
            );
            restored = true;
        }

        // Called after the extras are read, so orderId, integral and money are already set for any
        // code that super.onCreate reaches.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle newState) {
        super.onSaveInstanceState(newState);
        // The keys User, Password and Token must match the ones read back in onCreate.
        newState.putString("User", SessionManager.getInstance().getUsername());
        newState.putString("Password", SessionManager.getInstance().getPassword());
        newState.putString("Token", SessionManager.getInstance().getToken());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // a page recreated from saved state is closed instead of shown again
        if (hasFocus && restored) {
           finish();
        }
    }

    // 0: Alipay (pay type 1), 1: WeChat Pay (pay type 2)
    void selectPayType(int value) {
        // Values other than 0 and 1 change nothing, so the previous payType and icon states stay
        // as they were.
        switch (value) {
            case 0:
                payType = 1;
                alipaySelect.setSelected(true);
                wechatpaySelect.setSelected(false);
                break;
            case 1:
                payType = 2;
                alipaySelect.setSelected(false);
                wechatpaySelect.setSelected(true);
                break;
        }
    }
}
