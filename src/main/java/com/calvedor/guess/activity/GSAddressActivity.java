/*
 * Lists the user's saved addresses and can also act as a picker. onCreate reads the "Select" flag,
 * and initData loads the list through RequestFactory. The list loads again whenever a screen
 * started with request code 0 returns RESULT_OK. In select mode, finishing returns the first
 * address in addressList to the caller.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class GSAddressActivity extends GSBaseActivity {
	
	private JKImageView backView;
	private LinearLayout errorLayout;
	
	JKViewSwitcher statusSwitcher;
	LinearLayout addressContainer;
	private TextView addView;
	
	ArrayList addressList = new ArrayList();
	
	boolean selectMode = false;
	private final int requestCode = 0;
	
	/**
	 * Shows status child 3 and requests the list; AddressListCallback is given this activity to
	 * fill it.
	 */
	final void loadAddresses() {
		
		statusSwitcher.showChild(3);
		RequestFactory.buildHolderAddressListRequest(new AddressListCallback(this));
	}
	
	/**
	 * Marks the result OK before finishing; in select mode, finish then replaces it with a result
	 * that carries the address.
	 */
	final void finishWithResult() {
		
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	protected void initViews(Bundle bundle) {
		setContentView(R.layout.guess_addressactivity);
		
		backView = (JKImageView) findViewById(R.id.jkivBack);
		errorLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
		statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
		addView = (TextView) findViewById(R.id.tvAdd);
		addressContainer = (LinearLayout) findViewById(R.id.vlParent);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
		
		loadAddresses();
	}

	@Override
	protected void initListeners() {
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
		
		// Back always ends with RESULT_OK rather than a cancel.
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
		
		// With an empty list, the intent has no "Address" extra but is still returned as
		// RESULT_OK; otherwise element 0 goes back as a Parcelable.
		if (selectMode) {
			Intent intent = new Intent();
			if (addressList.size() > 0)
				intent.putExtra("Address", (Parcelable)addressList.get(0));
			setResult(RESULT_OK, intent);
		}
		
		super.finishSlideRight();
	}
}
