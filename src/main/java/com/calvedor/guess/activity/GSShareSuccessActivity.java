/*
 * Confirmation after sharing: onCreate takes the points earned from the "Point" extra. initData
 * shows a thank-you line when that value is 0, or a styled points message otherwise. The back,
 * continue and done controls each get a listener class holding this activity, and closing goes
 * through the base slide-right finish.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;

import java.util.ArrayList;

public class GSShareSuccessActivity extends GSBaseActivity {

	private JKImageView backButton;
	private LinearLayout continueLayout;
	private TextView tipText, finishText;
	/**
	 * Set from the "Point" extra before super.onCreate, so it is in place when the base setup
	 * runs; it is 0 when the extra is absent.
	 */
	private int points = 0;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_sharesuccessactivity);
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		continueLayout = (LinearLayout) findViewById(R.id.vlGoOn);
		tipText = (TextView) findViewById(R.id.tvTip);
		finishText = (TextView) findViewById(R.id.tvFinish);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isReady(this)) {
			return;
		}

		// Only exactly 0 gives the plain thank-you text; any other value, negative included, takes
		// the styled branch.
		if (points == 0) {
			tipText.setText("小猜万分感谢你的晒单!");
		} else {
			// The two lists are built in step, one style per text piece in the same order. "恭喜获得"
			// and the closing text get a 21sp size span, and the number gets a colour span, so 50
			// points gives the pieces "恭喜获得", "50", "个积分…".
			ArrayList strings = new ArrayList();
			ArrayList styles = new ArrayList();
			strings.add("恭喜获得");
			strings.add(JKConvert.toString(points));
			strings.add("个积分\n积分可以兑换竞猜机会哦");
			styles.add(new AbsoluteSizeSpan(JKConvert.SpToPx(21)));
			styles.add(new ForegroundColorSpan(0xffff5555));
			styles.add(new AbsoluteSizeSpan(JKConvert.SpToPx(21)));
			tipText.setText(JKConvert.MakeSpannableString(strings, styles));
		}
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new ShareSuccessBackClickListener(this));

		continueLayout.setOnClickListener(new ShareSuccessHomeClickListener(this));

		finishText.setOnClickListener(new ShareSuccessDoneClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		points = getIntent().getIntExtra("Point", 0);
		super.onCreate(savedInstanceState);
	}

}
