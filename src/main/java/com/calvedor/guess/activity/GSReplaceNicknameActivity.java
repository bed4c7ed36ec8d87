/*
 * Lets the user edit their nickname. The field is pre-filled from SessionManager's description
 * with the cursor at the end. Submitting is handled by listener classes given this activity: the
 * Enter key in the field and the finish text both lead there. On window focus a handler message is
 * posted after a 1 ms delay.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;
import com.calvedor.guess.manager.SessionManager;

public class GSReplaceNicknameActivity extends GSBaseActivity
{
	private JKImageView backButton;
	EditText nicknameEdit;
	TextView finishButton;

	@Override
	protected void initViews(Bundle bundle)
	{
		this.setContentView(R.layout.guess_replacenicknameactivity);
		this.backButton = (JKImageView)this.findViewById(R.id.jkivBack);
		this.nicknameEdit = (EditText)this.findViewById(R.id.etNickName);
		this.finishButton = (TextView)this.findViewById(R.id.tvFinish);
	}

	@Override
	protected void initData(Bundle bundle)
	{
		if(AppContext.isReady(this))
		{
			this.nicknameEdit.setText(SessionManager.getInstance().getDescription());
			// Selecting at the text length puts the cursor after the last character; for example,
			// a 5-character description gives position 5.
			this.nicknameEdit.setSelection(SessionManager.getInstance().getDescription().length());
		}

	}

	@Override
	public void finish()
	{
		// Closes with the base class's slide-right exit, whether triggered by the back button or
		// the system.
		super.finishSlideRight();
	}

	@Override
	protected void initListeners()
	{
		this.backButton.setOnClickListener(new ReplaceNicknameCloseClickListener(this));
		this.nicknameEdit.setOnKeyListener(new ReplaceNicknameEnterKeyListener(this));
		this.finishButton.setOnClickListener(new ReplaceNicknameSubmitClickListener(this));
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
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// The delayed message is handled after this focus callback has returned, not during it.
		if(hasFocus)
		{
			(new ReplaceNicknameKeyboardHandler(this)).sendEmptyMessageDelayed(0, 1L);
		}

	}
}
