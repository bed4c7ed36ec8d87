/*
 * Settings screen: initData hides the logout row when no session is logged in and shows the app
 * version. It also reads the GUESS_SOUND entry from a ConfigFile under the public path to set the
 * sound toggle. Each row and the toggle get their own listener class holding this activity, and
 * soundToggle is package-private so its listener can reach it.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKToggleButton;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.R;

public class GSSettingActivity extends GSBaseActivity {

	private JKImageView backButton;
	private LinearLayout logoutLayout, updateLayout, aboutUsLayout,
			feedbackLayout, protocolLayout;
	private TextView versionText;

	JKToggleButton soundToggle;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_settingactivity);
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		logoutLayout = (LinearLayout) findViewById(R.id.vlLogout);
		updateLayout = (LinearLayout) findViewById(R.id.vlUpdate);
		versionText = (TextView) findViewById(R.id.tvVersion);
		soundToggle = (JKToggleButton) findViewById(R.id.jktbSound);
		aboutUsLayout = (LinearLayout) findViewById(R.id.vlAboutUs);
		feedbackLayout = (LinearLayout) findViewById(R.id.vlFeedback);
		protocolLayout = (LinearLayout) findViewById(R.id.vlProtocol);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isReady(this)) {
			return;
		}

		// The session is checked once here; when logged in, the row keeps the visibility the
		// layout gives it.
		if (!SessionManager.getInstance().isLoggedIn()) {
			logoutLayout.setVisibility(View.GONE);
		}

		// The label "当前版本" ("current version") is joined straight to the version string with no
		// separator.
		versionText.setText("当前版本" + JKSystem.GetVersionString());

		// 获取声音开关
		ConfigFile config = new ConfigFile(JKFile.GetPublicPath()
				+ "/JKCache/APK/Config");
		// Three cases. An empty value is treated as unset, so "1" is written back and the toggle
		// is checked, which makes sound on by default. A value of "1" checks it. Any other value,
		// such as "0", unchecks it.
		if (config.get("GUESS_SOUND").equals("")) {
			config.set("GUESS_SOUND", "1");
			soundToggle.check();
		} else if (config.get("GUESS_SOUND").equals("1")) {
			soundToggle.check();
		} else {
			soundToggle.uncheck();
		}
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new SettingBackClickListener(this));

		logoutLayout.setOnClickListener(new LogoutClickListener(this));

		updateLayout.setOnClickListener(new CheckUpdateClickListener(this));

		soundToggle.setOnClickListener(new SoundToggleClickListener(this));

		aboutUsLayout.setOnClickListener(new AboutUsClickListener(this));

		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

		protocolLayout.setOnClickListener(new UserAgreementClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppContext.isReady(this)) {
			return;
		}
	}

}
