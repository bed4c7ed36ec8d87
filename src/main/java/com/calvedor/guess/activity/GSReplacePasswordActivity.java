package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.calvedor.res.Id;
import com.calvedor.res.Layout2;

/**
 * Screen for replacing the password. Every view is bound in initViews before setListeners attaches
 * handlers, so any view id missing from the layout fails there.
 */
public class GSReplacePasswordActivity extends GSBaseActivity {
	private JKImageView backButton;
	private TextView forgotPasswordView;

	JKImageView showPasswordButton;
	EditText oldPassword, newPassword;
	Button okButton;

	boolean loaded = false;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(Layout2.guess_replacepasswordactivity);
		backButton = (JKImageView) findViewById(Id.jkivBack);
		showPasswordButton = (JKImageView) findViewById(Id.jkivShowPassword);
		oldPassword = (EditText) findViewById(Id.etOldPassword);
		newPassword = (EditText) findViewById(Id.etNewPassword);
		forgotPasswordView = (TextView) findViewById(Id.tvForgotPassword);
		okButton = (Button) findViewById(Id.cbOK);
	}

	@Override
	protected void loadData(Bundle savedInstanceState) {
		if (!AppContext.isActive(this)) {
			return;
		}
	}

	@Override
	public void finish() {
		// Every finish() call, including those from the listeners, goes through the base class's
		// animated exit.
		super.finishWithAnimation();
	}

	@Override
	protected void setListeners() {
		backButton.setOnClickListener(new ReplacePasswordBackClickListener(this));

		newPassword.setOnKeyListener(new ReplacePasswordEnterKeyListener(this));
		
		okButton.setOnClickListener(new ReplacePasswordSubmitClickListener(this));

		showPasswordButton
				.setOnClickListener(new ShowPasswordToggleClickListener(this));

		forgotPasswordView
				.setOnClickListener(new ForgotPasswordClickListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppContext.isActive(this)) {
			return;
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs only when focus is gained. The handler gets an empty message with a 1 ms delay, so
		// it runs after this callback returns rather than inside it.
		if (hasFocus) {
			new ReplacePasswordKeyboardHandler(this).sendEmptyMessageDelayed(
					0, 1);
		}
	}
	
}
