/*
 * Shows a prize good and the delivery address it will be sent to. The good's image URL, name,
 * unit, price, introduction and award id come from intent extras read before base setup. loadAward
 * writes them into the views and then requests the shipping address list. When another screen
 * started with request code 0 returns RESULT_OK, loadAward runs again, refilling the good and
 * fetching addresses once more.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GSAddressData;

public class GSAwardActivity extends GSBaseActivity {

	private JKImageView backView;
	private LinearLayout errorLayout;
	
	JKViewSwitcher statusSwitcher;
	private JKImageView goodImage;
	private JKTextView goodNameView;
	private JKTextView introductionView;
	
	private TextView priceView;
	private TextView unitView;
	
	TextView nameView;
	TextView phoneView;
	TextView cityView;
	TextView postCodeView;
	TextView addressView;
	
	private LinearLayout listParent;
	private LinearLayout awardLayout;
	
	private String imageUrl;
	private String goodName;
	private String unit;
	private String introduction;
	private double price;
	
	/**
	 * Award id from the "ID" extra; package-visible so the helper classes given this activity can
	 * read it.
	 */
	String awardId = "";
	
	private final int requestCode = 0;
	
	/**
	 * Stays null until assigned elsewhere; nothing in this class sets it.
	 */
	GSAddressData addressData = null;
	
	/**
	 * Switches the status view to child 3, fills the good's views from the stored extras, then
	 * requests addresses with AwardAddressCallback. The price gets a "￥" prefix and is formatted
	 * by JKConvert.toString with 2 as its second argument. The unit gets a leading "/", so a unit
	 * "kg" shows as "/kg".
	 */
	final void loadAward() {
		
		statusSwitcher.showChild(3);
		goodImage.setImageHttp(imageUrl);
		goodNameView.setText(goodName);
		priceView.setText("￥" + JKConvert.toString(price, 2));
		unitView.setText("/" + unit);
		introductionView.setText(introduction);
		RequestFactory.buildSendAddressListRequest(new AwardAddressCallback(this));
	}
	
	@Override
	protected void initViews(Bundle bundle) {
		setContentView(R.layout.guess_awardactivity);
		
		backView = (JKImageView) findViewById(R.id.jkivBack);
		errorLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
		statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
		goodImage = (JKImageView) findViewById(R.id.jkivGood);
		goodNameView = (JKTextView) findViewById(R.id.jktvGoodName);
		priceView = (TextView) findViewById(R.id.tvPrice);
		unitView = (TextView) findViewById(R.id.tvUnit);
		
		nameView = (TextView) findViewById(R.id.tvName);
		phoneView = (TextView) findViewById(R.id.tvPhone);
		cityView = (TextView) findViewById(R.id.tvCity);
		postCodeView = (TextView) findViewById(R.id.tvPostcode);
		addressView = (TextView) findViewById(R.id.tvAddress);
		
		listParent = (LinearLayout) findViewById(R.id.vlListParent);
		introductionView = (JKTextView) findViewById(R.id.jktvIntruduction);
		awardLayout = (LinearLayout) findViewById(R.id.vlAward);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
		
		loadAward();
	}

	@Override
	protected void initListeners() {
		backView.setOnClickListener(new AwardBackListener(this));
		errorLayout.setOnClickListener(new AwardRefreshListener(this));
		listParent.setOnClickListener(new AwardAddressSelectListener(this));
		awardLayout.setOnClickListener(new AwardClaimListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A matching result reloads everything, not just the address part.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			
			loadAward();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		imageUrl = getIntent().getStringExtra("Url");
		goodName = getIntent().getStringExtra("Name");
		unit = getIntent().getStringExtra("Unit");
		// Price defaults to 0 when the extra is missing; the string extras are null when absent.
		price = getIntent().getDoubleExtra("Price", 0d);
		awardId = getIntent().getStringExtra("ID");
		introduction = getIntent().getStringExtra("Introduction");
		
		super.onCreate(bundle);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void finish() {
		super.finishSlideRight();
	}
}
