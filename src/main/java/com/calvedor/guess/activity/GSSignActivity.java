/*
 * Daily sign-in screen: initData switches the status switcher to child 3, underlines the rules
 * link and sends the sign-center check request. Its SignStatusCallback receives this activity. The
 * switcher, status layout, points text and sign button are package-private, so that callback and
 * the sign listener in the same package can reach them.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.R;

public class GSSignActivity extends GSBaseActivity {

	private JKImageView backButton;
	private TextView ruleText;
	JKViewSwitcher statusSwitcher;
	RelativeLayout statusLayout;

	TextView pointsText;
	Button signButton;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_signactivity);
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		ruleText = (TextView) findViewById(R.id.tvRule);
		statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
		statusLayout = (RelativeLayout) findViewById(R.id.vrStatus);
		pointsText = (TextView) findViewById(R.id.tvPoint);
		signButton = (Button) findViewById(R.id.cbSign);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isReady(this)) {
			return;
		}
		statusSwitcher.showChild(3);
		// Underlining goes through the TextView's Paint, so it covers all of the rule text without
		// a span.
		ruleText.getPaint().setUnderlineText(true);
		// Sent only after the AppContext check has passed; the callback is built around this
		// activity.
		RequestFactory.buildSignCenterCheckRequest(new SignStatusCallback(this));
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new SignBackClickListener(this));
		ruleText.setOnClickListener(new SignRulesClickListener(this));
		signButton.setOnClickListener(new SignClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
