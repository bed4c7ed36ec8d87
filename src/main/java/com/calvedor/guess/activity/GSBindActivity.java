/*
 * Screen for binding a third-party account: onCreate reads the login type, OpenID, AppID and both
 * tokens from the launching Intent before the base class runs its init hooks. initViews looks up
 * the phone and code inputs, the register and send-code buttons, and the switcher and countdown
 * view. initListeners attaches listener objects that each receive this activity, for back, the
 * code field's keys, register and send-code. initData sizes the banner to the screen width once
 * AppContext reports ready. onDestroy unregisters the SMS receiver manager before the parent's
 * teardown.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.calvedor.R;

/**
 * 第三方帐号绑定界面。
 */
public class GSBindActivity extends GSBaseActivity {
    /**
     * 返回键
     */
    private JKImageView backButton;
    /**
     * 顶部横幅图片
     */
    private JKImageView bannerImage;
    /**
     * 用户名输入框
     */
    JKEditText phoneInput;
    /**
     * 验证码输入框
     */
    EditText codeEdit;
    /**
     * 绑定并登录
     */
    Button registerButton;
    /**
     * 发送验证码
     */
    private Button verifyCodeButton;
    /**
     * 重发倒计时文字
     */
    Button resendTextView;
    /**
     * 发送验证码和倒计时切换器
     */
    ViewSwitcher statusSwitcher;
    /**
     * 倒计时任务
     */
    ResendCountDownTimer resendTimer;

    /**
     * 第三方登录类型ID
     */
    int loginType;
    /**
     * 用户OpenID
     */
    String openId;
    /**
     * 申请的AppID
     */
    String appId;
    /**
     * 用户登录令牌
     */
    String accessToken;
    /**
     * 刷新令牌
     */
    String refreshToken;

    /**
     * 初始化界面
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or they return null.
        this.setContentView(R.layout.guess_bindactivity);

        backButton = (JKImageView)this.findViewById(R.id.jkivBack);
        phoneInput = (JKEditText)this.findViewById(R.id.jketUserName);
        codeEdit = (EditText)this.findViewById(R.id.etCode);
        registerButton = (Button)this.findViewById(R.id.cbRegister);
        statusSwitcher = (ViewSwitcher)this.findViewById(R.id.vsVerifyCode);
        verifyCodeButton = (Button)this.findViewById(R.id.cbVerifyCode);
        resendTextView = (Button)this.findViewById(R.id.cbCountDown);
        bannerImage = (JKImageView)this.findViewById(R.id.jkivBanner);
    }

    /**
     * 初始化数据
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The banner is resized only when AppContext is ready. It takes the full screen width and
        // half of that as height, so a width of 1080 gives 540. The cast needs the banner's parent
        // to be a LinearLayout.
        if(AppContext.isReady(this)) {
            //按屏幕宽度设置横幅尺寸
            int wid = JKSystem.GetScreenOrientation(1).x;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)bannerImage.getLayoutParams();
            params.width = wid;
            params.height = wid / 2;
            bannerImage.setLayoutParams(params);
        }
    }

    @Override
    public void finish() {
        // Overriding finish makes every close of this screen, including the default back press,
        // use the right-slide transition.
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        // Each listener is built with this activity, and all four views must already be set by
        // initViews.
        backButton.setOnClickListener(new BindBackListener(this));
        codeEdit.setOnKeyListener(new BindEnterKeyListener(this));
        registerButton.setOnClickListener(new BindRegisterListener(this));
        verifyCodeButton.setOnClickListener(new BindSendCodeListener(this));
    }

    /**
     * 初始化Activity，读取第三方登录参数后调用父类初始化。
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The type falls back to 1 when the extra is absent, while missing string extras come back
        // as null. These reads happen before super.onCreate so the fields are set when the hooks
        // run.
        loginType = this.getIntent().getIntExtra("Type", 1);
        openId = this.getIntent().getStringExtra("OpenID");
        appId = this.getIntent().getStringExtra("AppID");
        accessToken = this.getIntent().getStringExtra("AccessToken");
        refreshToken = this.getIntent().getStringExtra("RefreshToken");

        super.onCreate(savedInstanceState);

        if(!AppContext.isReady(this)) {

        }
    }

    @Override
    public void onDestroy() {
        // The SMS receiver manager is unregistered before the parent's onDestroy runs.
        SmsReceiverManager.unregister();

        super.onDestroy();
    }
}
