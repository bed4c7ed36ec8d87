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
import com.calvedor.R.Id;
import com.calvedor.R.Layout2;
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
	
	String awardId = "";
	
	private final int requestCode = 0;
	
	GSAddressData addressData = null;
	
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
	protected void initView(Bundle bundle) {
		setContentView(Layout2.guess_awardactivity);
		
		backView = (JKImageView) findViewById(Id.jkivBack);
		errorLayout = (LinearLayout) findViewById(Id.vlErrorStatus);
		statusSwitcher = (JKViewSwitcher) findViewById(Id.jkvsStatus);
		goodImage = (JKImageView) findViewById(Id.jkivGood);
		goodNameView = (JKTextView) findViewById(Id.jktvGoodName);
		priceView = (TextView) findViewById(Id.tvPrice);
		unitView = (TextView) findViewById(Id.tvUnit);
		
		nameView = (TextView) findViewById(Id.tvName);
		phoneView = (TextView) findViewById(Id.tvPhone);
		cityView = (TextView) findViewById(Id.tvCity);
		postCodeView = (TextView) findViewById(Id.tvPostcode);
		addressView = (TextView) findViewById(Id.tvAddress);
		
		listParent = (LinearLayout) findViewById(Id.vlListParent);
		introductionView = (JKTextView) findViewById(Id.jktvIntruduction);
		awardLayout = (LinearLayout) findViewById(Id.vlAward);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
		
		loadAward();
	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(new AwardBackListener(this));
		errorLayout.setOnClickListener(new AwardRefreshListener(this));
		listParent.setOnClickListener(new AwardAddressSelectListener(this));
		awardLayout.setOnClickListener(new AwardClaimListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			
			loadAward();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		imageUrl = getIntent().getStringExtra("Url");
		goodName = getIntent().getStringExtra("Name");
		unit = getIntent().getStringExtra("Unit");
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
		super.doFinish();
	}
}
