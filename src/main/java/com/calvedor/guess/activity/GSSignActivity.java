package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.res.Id;
import com.calvedor.res.Layout2;

/**
 * Sign-in screen. It shows the current status fetched from the server and the sign button.
 */
public class GSSignActivity extends GSBaseActivity {

	private JKImageView backButton;
	private TextView ruleText;
	JKViewSwitcher statusSwitcher;
	RelativeLayout statusLayout;

	TextView pointsText;
	Button signButton;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(Layout2.guess_signactivity);
		backButton = (JKImageView) findViewById(Id.jkivBack);
		ruleText = (TextView) findViewById(Id.tvRule);
		statusSwitcher = (JKViewSwitcher) findViewById(Id.jkvsStatus);
		statusLayout = (RelativeLayout) findViewById(Id.vrStatus);
		pointsText = (TextView) findViewById(Id.tvPoint);
		signButton = (Button) findViewById(Id.cbSign);
	}

	@Override
	protected void loadData(Bundle savedInstanceState) {
		if (!AppContext.isActive(this)) {
			return;
		}
		// Child 3 is shown before the status request is sent. The response goes to
		// SignStatusCallback, which holds this activity.
		statusSwitcher.showChild(3);
		// The rule text is underlined through its paint flag, not through span markup.
		ruleText.getPaint().setUnderlineText(true);
		RequestFactory.buildSignCenterCheckRequest(new SignStatusCallback(this));
	}

	@Override
	public void finish() {
		super.finishWithAnimation();
	}

	@Override
	protected void setListeners() {
		backButton.setOnClickListener(new SignBackClickListener(this));
		ruleText.setOnClickListener(new SignRulesClickListener(this));
		signButton.setOnClickListener(new SignClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
