/*
 * Password-change screen: initViews binds the old and new password fields, the show-password
 * toggle, the confirm button and the forgot-password link. initListeners then hands this activity
 * to one listener class per control. The views and passwordVisible are package-private, so those
 * listener classes in the same package read and change them directly. Each time the window gains
 * focus a handler message is posted, and closing always goes through the base class's slide-right
 * finish.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;

public class GSReplacePasswordActivity extends GSBaseActivity {
	private JKImageView backButton;
	private TextView forgotPasswordView;

	JKImageView showPasswordButton;
	EditText oldPasswordEdit, newPasswordEdit;
	Button okButton;

	/**
	 * Starts false whenever the activity is created; the show-password listener gets this activity
	 * and can change it.
	 */
	boolean passwordVisible = false;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_replacepasswordactivity);
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		showPasswordButton = (JKImageView) findViewById(R.id.jkivShowPassword);
		oldPasswordEdit = (EditText) findViewById(R.id.etOldPassword);
		newPasswordEdit = (EditText) findViewById(R.id.etNewPassword);
		forgotPasswordView = (TextView) findViewById(R.id.tvForgotPassword);
		okButton = (Button) findViewById(R.id.cbOK);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isReady(this)) {
			return;
		}
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new ReplacePasswordBackClickListener(this));

		// Enter handling is attached to the new-password field only, so a key press in the
		// old-password field does not reach this listener.
		newPasswordEdit.setOnKeyListener(new ReplacePasswordEnterKeyListener(this));
		
		okButton.setOnClickListener(new ReplacePasswordSubmitClickListener(this));

		showPasswordButton
				.setOnClickListener(new ShowPasswordToggleClickListener(this));

		forgotPasswordView
				.setOnClickListener(new ForgotPasswordClickListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppContext.isReady(this)) {
			return;
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Rather than acting inside the focus callback, this posts message 0 with a 1 ms delay
			// each time focus is gained; losing focus posts nothing.
			new ReplacePasswordKeyboardHandler(this).sendEmptyMessageDelayed(
					0, 1);
		}
	}
	
}
