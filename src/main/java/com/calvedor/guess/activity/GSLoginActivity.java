/*
 * Login screen with username and password fields, a password visibility toggle, links to
 * registration and password recovery, and QQ and WeChat buttons, each wired to its own listener
 * class in initListeners. onActivityResult handles what those other screens send back. A
 * registration return fills both fields and clicks login, a recovery return fills only the
 * username, and request code 1 passes RESULT_OK on to this screen's caller. Closing hides the
 * keyboard for both fields before the slide-right transition.
 */
package com.calvedor.guess.activity;

import com.calvedor.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;

public class GSLoginActivity extends GSBaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_loginactivity);

        backImage = (JKImageView) findViewById(R.id.jkivBack);
        showPasswordImage = (JKImageView) findViewById(R.id.jkivShowPassword);
        userNameEdit = (JKEditText) findViewById(R.id.jketUserName);
        passwordEdit = (EditText) findViewById(R.id.etPassword);

        loginButton = (Button) findViewById(R.id.cbLogin);
        registerText = (TextView) findViewById(R.id.tvRegister);

        forgotPasswordText = (TextView) findViewById(R.id.tvForgotPassword);

        qqImage = (JKImageView) findViewById(R.id.jkivQQ);
        wechatImage = (JKImageView) findViewById(R.id.jkivWechat);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!AppContext.isReady(this)) {
        }
    }

    @Override
    public void finish() {
        // Both fields are passed because either one may hold the keyboard focus.
        JKSystem.CloseKeyboard(userNameEdit);
        JKSystem.CloseKeyboard(passwordEdit);
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backImage.setOnClickListener(new LoginCloseListener(this));
        passwordEdit.setOnKeyListener(new LoginKeyListener(this));
        loginButton.setOnClickListener(new LoginButtonClickListener(this)); //登录按钮
        showPasswordImage.setOnClickListener(new PasswordVisibilityToggleListener(this));
        registerText.setOnClickListener(new RegisterLinkClickListener(this));
        forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(this)); //点击忘记密码，取找回密码
        qqImage.setOnClickListener(new QQLoginClickListener(this));
        wechatImage.setOnClickListener(new WeChatLoginClickListener(this));
    }

    private JKImageView backImage;
    JKImageView showPasswordImage;//蓝色眼睛那
    private JKImageView qqImage;
    private JKImageView wechatImage;

    EditText passwordEdit;
    private TextView registerText;
    private TextView forgotPasswordText;
    JKEditText userNameEdit; //用户名文本框
    Button loginButton; //登录按钮

    boolean fromOtherScreen = false;
    private final int stateNone = 0;
    private final int stateRegister = 1;
    private final int stateForgot = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 expects Name and Password extras; performClick then runs the login button's
        // listener straight away with those values.
        if (resultCode == RESULT_OK && requestCode == 0) { //注册界面跳登录界面（注册成功之后需要登录）
            String userName = data.getStringExtra("Name");
            String password = data.getStringExtra("Password");
            userNameEdit.setText(userName);
            passwordEdit.setText(password); //把账号和密码自动填写为注册的信息
            loginButton.performClick(); //不要再点一次登录了，直接点
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // Request code 1 only forwards RESULT_OK, with no data, to the screen that started
            // this one, then closes it.
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 2) { //忘记密码跳登录界面（忘记密码之后需要登录）
            // Only the name is filled; the password field keeps whatever it held.
            String userName = data.getStringExtra("Name");
            userNameEdit.setText(userName);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
