/*
 * Password reset screen with user name, new password and verification code fields. A send-code
 * button shares a ViewSwitcher with a countdown button, and a separate control toggles showing the
 * password. Submission, sending the code, the toggle, the Enter key in the code field and the back
 * button each go to their own listener. The SMS receiver is unregistered when the screen is
 * destroyed.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.dalbeto.app.AppContext;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.calvedor.R;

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
	/**
	 * Holds the show-password state; it starts false.
	 */
	boolean passwordShown = false;
	
	/**
	 * Holds the send-code button and the countdown button as its two children.
	 */
	ViewSwitcher verifyCodeSwitcher;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_forgotactivity);
		
		backButton = (JKImageView)findViewById(R.id.jkivBack);
		showPasswordButton = (JKImageView)findViewById(R.id.jkivShowPassword);
		userNameEdit = (JKEditText)findViewById(R.id.jketUserName);
		passwordEdit = (EditText)findViewById(R.id.etPassword);
		codeEdit = (EditText)findViewById(R.id.etCode);
		forgotButton = (Button)findViewById(R.id.cbForgot);
		verifyCodeSwitcher = (ViewSwitcher)findViewById(R.id.vsVerifyCode);
		verifyCodeButton = (Button)findViewById(R.id.cbVerifyCode);
		countDownButton = (Button)findViewById(R.id.cbCountDown);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isReady(this)){
			
		}
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, an empty message is posted to ForgotKeyboardHandler
        // after 1 ms, so it is handled after the focus change itself.
        if(hasFocus) {
        	ForgotKeyboardHandler handler = new ForgotKeyboardHandler(this);
        	handler.sendEmptyMessageDelayed(0, 1);
        }
    }

	@Override
	protected void initListeners() {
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
		// The SMS receiver is unregistered before super.onDestroy, so it does not outlive this
		// screen.
		SmsReceiverManager.unregister();
		super.onDestroy();
	}
	
	public void finish(){
		// Every finish of this screen, including one from a listener, leaves through the base
		// class's slide-right exit.
		super.finishSlideRight();
    }
}
