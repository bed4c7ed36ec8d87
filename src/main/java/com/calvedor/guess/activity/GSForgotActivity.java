package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.dalbeto.app.AppContext;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.calvedor.res.Id;
import com.calvedor.res.Layout2;

/**
 * Password reset screen with a username, new password, SMS verification code and a countdown on
 * the send-code button.
 */
public class GSForgotActivity extends GSBaseActivity {
	private JKImageView backButton;
	JKImageView showPasswordButton;
	JKEditText userNameEdit;
	EditText passwordEdit;
	EditText codeEdit;
	Button forgotButton;
	private Button verifyCodeButton;
	Button countDownButton;
	ForgotCountdownTimer countDownTask;
	boolean passwordShown = false;
	
	ViewSwitcher verifyCodeSwitcher;
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(Layout2.guess_forgotactivity);
		
		backButton = (JKImageView)findViewById(Id.jkivBack);
		showPasswordButton = (JKImageView)findViewById(Id.jkivShowPassword);
		userNameEdit = (JKEditText)findViewById(Id.jketUserName);
		passwordEdit = (EditText)findViewById(Id.etPassword);
		codeEdit = (EditText)findViewById(Id.etCode);
		forgotButton = (Button)findViewById(Id.cbForgot);
		verifyCodeSwitcher = (ViewSwitcher)findViewById(Id.vsVerifyCode);
		verifyCodeButton = (Button)findViewById(Id.cbVerifyCode);
		countDownButton = (Button)findViewById(Id.cbCountDown);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isActive(this)){
			
		}
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, message 0 is posted to ForgotKeyboardHandler after 1
        // ms, so it runs once the focus change has finished.
        if(hasFocus) {
        	ForgotKeyboardHandler handler = new ForgotKeyboardHandler(this);
        	handler.sendEmptyMessageDelayed(0, 1);
        }
    }

	@Override
	protected void initListener() {
		backButton.setOnClickListener(new ForgotCloseClickListener(this));
		codeEdit.setOnKeyListener(new ForgotEnterKeyListener(this));
		forgotButton.setOnClickListener(new ForgotSubmitClickListener(this));
		showPasswordButton.setOnClickListener(new ForgotPasswordVisibilityListener(this));
		verifyCodeButton.setOnClickListener(new ForgotSendCodeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// The SMS receiver is unregistered on every destroy, before the base teardown runs.
		SmsReceiverManager.unregister();
		super.onDestroy();
	}
	
	/**
	 * Closes with the base default animation.
	 */
	public void finish(){
		super.finishWithDefaultAnimation();
    }
}
