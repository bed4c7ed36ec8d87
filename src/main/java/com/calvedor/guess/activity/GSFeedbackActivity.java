/*
 * Feedback form with a feedback text, a contact field prefilled with the logged-in user name, and
 * a send button. The back button, the Enter key in the contact field and the send button each go
 * to their own listener.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dalbeto.control.JKImageView;
import com.dalbeto.app.AppContext;
import com.calvedor.R;
import com.calvedor.guess.manager.SessionManager;

public class GSFeedbackActivity extends GSBaseActivity {
	private JKImageView backButton;
	EditText feedbackEdit;
	EditText contactEdit;
	Button sendButton;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_feedbackactivity);
		
		backButton = (JKImageView)findViewById(R.id.jkivBack);
		feedbackEdit = (EditText)findViewById(R.id.etFeedback);
		contactEdit = (EditText)findViewById(R.id.etContact);
		sendButton = (Button)findViewById(R.id.cbSend);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (AppContext.isReady(this) == true){
			// The prefill happens only when the app context is ready and a session exists;
			// otherwise the contact field keeps its layout content.
			if (SessionManager.getInstance().isLoggedIn() == true){
				contactEdit.setText(SessionManager.getInstance().getUsername());
			}
		}
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new FinishClickListener(this));
		contactEdit.setOnKeyListener(new EnterKeyListener(this));
		sendButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, an empty message goes to KeyboardOpenHandler after 1
        // ms, so it is handled after the focus change itself.
        if(hasFocus) {
        	new KeyboardOpenHandler(this).sendEmptyMessageDelayed(0, 1);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void finish(){
		super.finishSlideRight();
    }
}
