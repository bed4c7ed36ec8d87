package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R.Id;
import com.calvedor.R.Layout2;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class GSAddressActivity extends GSBaseActivity {
	
	private JKImageView backView;
	private LinearLayout errorLayout;
	
	JKViewSwitcher statusSwitcher;
	LinearLayout parentLayout;
	private TextView addView;
	
	ArrayList addresses = new ArrayList();
	
	boolean selectMode = false;
	private final int requestCode = 0;
	
	final void loadAddresses() {
		
		statusSwitcher.showChild(3);
		RequestFactory.buildAddressListRequest(new AddressListCallback(this));
	}
	
	final void finishWithResult() {
		
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	protected void initView(Bundle bundle) {
		setContentView(Layout2.guess_addressactivity);
		
		backView = (JKImageView) findViewById(Id.jkivBack);
		errorLayout = (LinearLayout) findViewById(Id.vlErrorStatus);
		statusSwitcher = (JKViewSwitcher) findViewById(Id.jkvsStatus);
		addView = (TextView) findViewById(Id.tvAdd);
		parentLayout = (LinearLayout) findViewById(Id.vlParent);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
		
		loadAddresses();
	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(new AddressPrimaryClickListener(this));
		errorLayout.setOnClickListener(new AddressSecondaryClickListener(this));
		addView.setOnClickListener(new AddAddressClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			
			loadAddresses();
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		
		selectMode = getIntent().getBooleanExtra("Select", false);
		
		super.onCreate(bundle);
	}
	
	@Override
	public void onBackPressed() {
		
		finishWithResult();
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
		
		if (selectMode) {
			Intent intent = new Intent();
			if (addresses.size() > 0)
				intent.putExtra("Address", (Parcelable)addresses.get(0));
			setResult(RESULT_OK, intent);
		}
		
		super.doFinish();
	}
}
