/*
 * Shows the payment screen for one goods item and records which payment option the user picks.
 * onCreate reads the item id from the "ID" extra. initData shows a status child and requests the
 * goods info through PayInfoCallback. Taps on the three option rows and on the pay row go to
 * listener classes that receive this activity. The session credentials are written into the
 * saved-state bundle and restored from it. After such a restore, the first window focus sends the
 * user to the main activity and closes this screen.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

public class GSPayActivity extends GSBaseActivity
{
	private JKImageView backButton;
	TextView priceText;
	JKTextView nameText;
	TextView orderText;
	TextView discountText;
	TextView remainText;
	private LinearLayout alipayLayout;
	private LinearLayout wechatpayLayout;
	private JKImageView selectAlipayIcon;
	private JKImageView selectWechatpayIcon;
	JKViewSwitcher statusSwitcher;
	private LinearLayout payLayout;
	JKImageView picture;
	private LinearLayout offlineLayout;
	private JKImageView selectOfflineIcon;
	/**
	 * Starts at 1, the value selectPayType assigns for index 0, but no option icon is marked
	 * selected until selectPayType runs.
	 */
	int payType = 1;
	String goodsId = "";
	/**
	 * Set only when onCreate receives a saved-state bundle; onWindowFocusChanged reads it to
	 * decide whether to redirect.
	 */
	private boolean launchedFromPush = false;
	boolean paying = false;

	/**
	 * Maps the row index to a payType one higher (0→1, 1→2, 2→3) and leaves exactly one of the
	 * three icons selected; any other index changes nothing.
	 */
	void selectPayType(int index)
	{
		switch(index)
		{
			case 0:
				this.payType = 1;
				this.selectAlipayIcon.setSelected(true);
				this.selectWechatpayIcon.setSelected(false);
				this.selectOfflineIcon.setSelected(false);
				break;
			case 1:
				this.payType = 2;
				this.selectAlipayIcon.setSelected(false);
				this.selectWechatpayIcon.setSelected(true);
				this.selectOfflineIcon.setSelected(false);
				break;
			case 2:
				this.payType = 3;
				this.selectAlipayIcon.setSelected(false);
				this.selectWechatpayIcon.setSelected(false);
				this.selectOfflineIcon.setSelected(true);
		}
	}

	@Override
	protected void initViews(Bundle bundle)
	{
		this.setContentView(R.layout.guess_payactivity);
		this.backButton = (JKImageView)this.findViewById(R.id.jkivBack);
		this.priceText = (TextView)this.findViewById(R.id.tvPrice);
		this.nameText = (JKTextView)this.findViewById(R.id.jktvName);
		this.orderText = (TextView)this.findViewById(R.id.tvOrder);
		this.discountText = (TextView)this.findViewById(R.id.tvDiscount);
		this.remainText = (TextView)this.findViewById(R.id.tvRemain);
		this.selectAlipayIcon = (JKImageView)this.findViewById(R.id.jkivSelectAlipay);
		this.selectWechatpayIcon = (JKImageView)this.findViewById(R.id.jkivSelectWechatpay);
		this.selectOfflineIcon = (JKImageView)this.findViewById(R.id.jkivSelectOffline);
		this.alipayLayout = (LinearLayout)this.findViewById(R.id.vlAlipay);
		this.wechatpayLayout = (LinearLayout)this.findViewById(R.id.vlWechatpay);
		this.statusSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsStatus);
		this.payLayout = (LinearLayout)this.findViewById(R.id.vlPay);
		this.picture = (JKImageView)this.findViewById(R.id.jkivPic);
		this.offlineLayout = (LinearLayout)this.findViewById(R.id.vlOffline);
		this.picture.configure(Integer.valueOf(R.drawable.guess_guessindex_all_0), Integer.valueOf(R.drawable.guess_guessindex_all_0), 0, 0);
	}

	@Override
	protected void initData(Bundle bundle)
	{
		if(AppContext.isReady(this))
		{
			// Switches the status area to child index 3 before the request goes out; the callback
			// is given this activity so it can update the fields declared above.
			this.statusSwitcher.showChild(3);
			RequestFactory.buildGoodsInfoRequest(new PayInfoCallback(this), this.goodsId);
		}
	}

	@Override
	public void finish()
	{
		// Every close, including the one in onWindowFocusChanged, goes through the base class's
		// slide-right exit.
		super.finishSlideRight();
	}

	@Override
	protected void initListeners()
	{
		this.backButton.setOnClickListener(new PayBackClickListener(this));
		this.alipayLayout.setOnClickListener(new PayFirstTabClickListener(this));
		this.wechatpayLayout.setOnClickListener(new PaySecondTabClickListener(this));
		this.offlineLayout.setOnClickListener(new PayThirdTabClickListener(this));
		this.payLayout.setOnClickListener(new PayConfirmClickListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		// Read before super.onCreate so it is already set if the base onCreate leads to initData;
		// if the extra is absent this becomes null rather than the "" default.
		this.goodsId = this.getIntent().getStringExtra("ID");
		// Restore the login session when the activity is recreated from saved state
		if(bundle != null)
		{
			// The keys "User", "Password" and "Token" must match the ones onSaveInstanceState
			// writes.
			SessionManager.getInstance().saveLogin(bundle.getString("User"), bundle.getString("Password"), bundle.getString("Token"));
			this.launchedFromPush = true;
		}

		super.onCreate(bundle);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		// The session values are added after the framework has stored its own state, so a
		// recreated activity finds both in the same bundle.
		super.onSaveInstanceState(bundle);
		bundle.putString("User", SessionManager.getInstance().getUsername());
		bundle.putString("Password", SessionManager.getInstance().getPassword());
		bundle.putString("Token", SessionManager.getInstance().getToken());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// After a restore, reopen the main screen on the purchase list instead
		if(hasFocus && this.launchedFromPush)
		{
			Intent intent = new Intent(this, GSMainActivity.class);
			intent.putExtra("JPush", true);
			intent.putExtra("Activity", "GSMyBuyActivity");
			this.startActivityIfAllowed(intent);
			// Closes this screen once the main activity has been asked to start, so returning from
			// it does not land here again.
			this.finish();
		}

	}
}
