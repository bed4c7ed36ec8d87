/*
 * Shows the user's agent application status. requestProxyStatus puts the status switcher on child
 * 3 and sends a check request whose ProxyInfoCallback receives this activity. The status icons,
 * texts, apply button and proxyInfo are package-private, so same-package classes such as that
 * callback can reach them. Taps on the back button, error layout, apply button and help text are
 * each handled by a listener class given this activity.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.bean.SwitchSettings;
import com.calvedor.guess.api.RequestFactory;

public class GSProxyActivity extends GSBaseActivity
{
	private JKImageView backButton;
	JKViewSwitcher statusSwitcher;
	JKImageView status1Icon;
	JKImageView status2Icon;
	TextView status1Text;
	TextView status2Text;
	Button applyButton;
	SwitchSettings proxyInfo;
	private LinearLayout errorLayout;
	private TextView applyText;

	/**
	 * Resets the status area to child 3 before every request, so a retry from the error layout
	 * starts from the same state as the first load.
	 */
	final void requestProxyStatus()
	{
		this.statusSwitcher.showChild(3);
		RequestFactory.buildApplyAgentCheckRequest(new ProxyInfoCallback(this));
	}

	@Override
	protected void initViews(Bundle bundle)
	{
		this.setContentView(R.layout.guess_proxyactivity);
		this.backButton = (JKImageView)this.findViewById(R.id.jkivBack);
		this.errorLayout = (LinearLayout)this.findViewById(R.id.vlErrorStatus);
		this.statusSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsStatus);
		this.applyButton = (Button)this.findViewById(R.id.cbApply);
		this.status1Icon = (JKImageView)this.findViewById(R.id.jkivStatus1);
		this.status2Icon = (JKImageView)this.findViewById(R.id.jkivStatus2);
		this.status1Text = (TextView)this.findViewById(R.id.tvStatus1);
		this.status2Text = (TextView)this.findViewById(R.id.tvStatus2);
		this.applyText = (TextView)this.findViewById(R.id.tvApply);
		// Underlines the help text through its paint so it reads as a link without span markup.
		this.applyText.getPaint().setUnderlineText(true);
	}

	@Override
	protected void initData(Bundle bundle)
	{
		// The status is requested only when AppContext reports the app ready; otherwise the screen
		// keeps whichever switcher child the layout shows first.
		if(AppContext.isReady(this))
		{
			this.requestProxyStatus();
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
		this.backButton.setOnClickListener(new ProxyCloseClickListener(this));
		this.errorLayout.setOnClickListener(new ProxyRefreshClickListener(this));
		this.applyButton.setOnClickListener(new ProxyApplyClickListener(this));
		this.applyText.setOnClickListener(new ProxyHelpClickListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
	}
}
