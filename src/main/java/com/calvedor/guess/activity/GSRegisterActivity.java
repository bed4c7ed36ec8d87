/*
 * Collects the fields for registration: user name, password, SMS code and invite code, plus an
 * agreement toggle. Every control action is delegated to a listener class that receives this
 * activity, which is why most fields are package-private. These include sending a code, toggling
 * password visibility, submitting and the Enter key in the code field. On window focus a handler
 * message is posted; on destroy the SMS receiver manager is unregistered.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;
import com.calvedor.R;

public class GSRegisterActivity extends GSBaseActivity
{
	private JKImageView backButton;
	JKImageView showPasswordIcon;
	JKEditText userNameEdit;
	EditText passwordEdit;
	EditText codeEdit;
	Button registerButton;
	private Button verifyCodeButton;
	Button countDownButton;
	JKImageView selectIcon;
	private TextView protocolText;
	ViewSwitcher verifyCodeSwitcher;
	private LinearLayout selectLayout;
	RegisterCountDownTimer timerHandler;
	EditText inviteCodeEdit;
	/**
	 * Starts false, and initData marks selectIcon selected without changing it, so the icon and
	 * this flag are set separately.
	 */
	boolean agreed;

	public GSRegisterActivity()
	{
		this.agreed = false;
	}

	@Override
	protected void initViews(Bundle bundle)
	{
		this.setContentView(R.layout.guess_registeractivity);
		this.backButton = (JKImageView)this.findViewById(R.id.jkivBack);
		this.showPasswordIcon = (JKImageView)this.findViewById(R.id.jkivShowPassword);
		this.userNameEdit = (JKEditText)this.findViewById(R.id.jketUserName);
		this.passwordEdit = (EditText)this.findViewById(R.id.etPassword);
		this.codeEdit = (EditText)this.findViewById(R.id.etCode);
		this.registerButton = (Button)this.findViewById(R.id.cbRegister);
		this.verifyCodeSwitcher = (ViewSwitcher)this.findViewById(R.id.vsVerifyCode);
		this.verifyCodeButton = (Button)this.findViewById(R.id.cbVerifyCode);
		this.countDownButton = (Button)this.findViewById(R.id.cbCountDown);
		this.selectLayout = (LinearLayout)this.findViewById(R.id.vlSelect);
		this.selectIcon = (JKImageView)this.findViewById(R.id.jkivSelect);
		this.protocolText = (TextView)this.findViewById(R.id.tvUserProtocol);
		this.inviteCodeEdit = (EditText)this.findViewById(R.id.etInviteCode);
	}

	@Override
	protected void initData(Bundle bundle)
	{
		if(AppContext.isReady(this))
		{
			// The agreement checkbox icon starts selected only when AppContext reports the app
			// ready.
			this.selectIcon.setSelected(true);
		}

	}

	@Override
	public void finish()
	{
		super.finishSlideRight();
	}

	@Override
	protected void initListeners()
	{
		this.backButton.setOnClickListener(new RegisterCloseClickListener(this));
		// Pressing a key in the verification code field is routed to RegisterEnterKeyListener
		// rather than the submit button.
		this.codeEdit.setOnKeyListener(new RegisterEnterKeyListener(this));
		this.registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		this.showPasswordIcon.setOnClickListener(new RegisterPasswordToggleClickListener(this));
		this.verifyCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
		this.protocolText.setOnClickListener(new RegisterAgreementClickListener(this));
		this.selectIcon.setOnClickListener(new RegisterCheckboxClickListener(this));
		this.selectLayout.setOnClickListener(new RegisterAgreementCheckClickListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		if(!AppContext.isReady(this))
		{
			;
		}

	}

	@Override
	public void onDestroy()
	{
		// Unregistering before super.onDestroy means the SMS receiver is released while this
		// activity is still valid.
		SmsReceiverManager.unregister();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Posting with a 1 ms delay runs RegisterKeyboardHandler's message on a later pass of the
		// main loop, after this focus callback returns rather than inside it.
		if(hasFocus)
		{
			(new RegisterKeyboardHandler(this)).sendEmptyMessageDelayed(0, 1L);
		}

	}
}
