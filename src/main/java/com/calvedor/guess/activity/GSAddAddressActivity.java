/*
 * Form screen for creating or editing one delivery address held in a GSAddressData taken from the
 * launching intent. onCreate decides the mode before base setup: with no "AddressBean" extra it
 * makes a fresh record and uses mode 1 (add), otherwise mode 2 (edit). initData copies the
 * record's fields into the inputs, and a city picked in another screen comes back through
 * onActivityResult. A back press does not close the screen directly; it opens a save-or-cancel
 * dialog.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.DialogUtils;
import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.manager.SessionManager;

import java.util.ArrayList;

public class GSAddAddressActivity extends GSBaseActivity {

	private JKImageView backView;
	
	EditText nameEdit;
	EditText postCodeEdit;
	EditText addressEdit;
	JKEditText phoneEdit;
	JKImageView defaultToggle;
	
	TextView saveView;
	TextView cityView;
	private TextView titleView;
	
	private LinearLayout selectLayout;
	private LinearLayout cityLayout;
	
	private Button deleteButton;
	
	/**
	 * 1 means adding a new address, with the delete button hidden; 2 means editing an existing
	 * one. Only onCreate changes it.
	 */
	int mode = 2;
	private final int requestCode = 0;
	/**
	 * Set from the "First" extra; when true the phone field is prefilled from the session username
	 * and the record is marked as default.
	 */
	private boolean first = false;
	
	GSAddressData addressData = null;
	
	private void setCityText(String value)
	{
		cityView.setText(value);
		// ARGB with full alpha, so the chosen city shows in opaque dark gray.
		cityView.setTextColor(0xff333333);
	}
	
	@Override
	protected void initViews(Bundle bundle) {
		setContentView(R.layout.guess_addaddressactivity);
		
		backView = (JKImageView) findViewById(R.id.jkivBack);
		nameEdit = (EditText) findViewById(R.id.etName);
		postCodeEdit = (EditText) findViewById(R.id.etPostCode);
		addressEdit = (EditText) findViewById(R.id.etAddress);
		phoneEdit = (JKEditText) findViewById(R.id.jketPhone);
		deleteButton = (Button) findViewById(R.id.cbDelete);
		selectLayout = (LinearLayout) findViewById(R.id.vlSelect);
		defaultToggle = (JKImageView) findViewById(R.id.jkivSelect);
		titleView = (TextView) findViewById(R.id.tvTitle);
		saveView = (TextView) findViewById(R.id.tvSave);
		cityLayout = (LinearLayout) findViewById(R.id.vlCity);
		cityView = (TextView) findViewById(R.id.tvCity);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
		if (mode == 1) {
			
			titleView.setText("添加地址");
			deleteButton.setVisibility(View.GONE);
		} else {
			titleView.setText("修改地址");
		}

		// The two hint texts and their size spans are added in the same order, so the first line
		// pairs with 19sp and the second, smaller line with 13sp.
		ArrayList items = new ArrayList();
		ArrayList spans = new ArrayList();
		items.add("请输入您的详细地址\n");
		items.add("(最少5个字,最多60个字,不能全部为数字)");
		spans.add(new AbsoluteSizeSpan(JKConvert.SpToPx(19)));
		spans.add(new AbsoluteSizeSpan(JKConvert.SpToPx(13)));
		addressEdit.setHint(JKConvert.MakeSpannableString(items, spans));
		
		nameEdit.setText(addressData.consignee);
		if (first) {
			phoneEdit.setText(SessionManager.getInstance().getUsername());
			addressData.status = 1;
		} else {
			phoneEdit.setText(addressData.telephone);
		}
		// An empty city leaves the view with its layout text and color; only a real value goes
		// through setCityText.
		if (!addressData.city.equals("")) {
			setCityText(addressData.city);
		}
		addressEdit.setText(addressData.address);
		postCodeEdit.setText(addressData.postcode);
		
		// The toggle shows status 1 as selected, including the status just forced to 1 for a first
		// address.
		defaultToggle.setSelected(addressData.status == 1);
	}

	@Override
	protected void initListeners() {
		backView.setOnClickListener(new AddAddressSaveClickListener(this));
		saveView.setOnClickListener(new SaveAddressClickListener(this));
		selectLayout.setOnClickListener(new ToggleSelectedClickListener(this));
		addressEdit.setOnKeyListener(new EnterKeyListener2(this));
		deleteButton.setOnClickListener(new DeleteAddressClickListener(this));
		cityLayout.setOnClickListener(new AddressCitySelectClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only a RESULT_OK result for request code 0 is used. The city text is the two returned
		// parts joined with no separator, so extras "A" and "B" give "AB".
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			
			setCityText(data.getStringExtra("Item1") + data.getStringExtra("Item2"));
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		// Extras are read before super.onCreate, so addressData, first and mode are already set
		// when the base setup runs.
		addressData = getIntent().getParcelableExtra("AddressBean");
		first = getIntent().getBooleanExtra("First", false);
		
		if (addressData == null) {
			addressData = new GSAddressData();
			mode = 1;
		}
		
		super.onCreate(bundle);
	}
	
	@Override
	public void onBackPressed() {
		
		confirmSave();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus) {
			// Each time the window gains focus, sends message 0 to AddAddressKeyboardHandler with
			// a 1 ms delay.
			new AddAddressKeyboardHandler(this).sendEmptyMessageDelayed(0, 1);
		}
	}
	
	final void confirmSave() {
			
		DialogUtils.showDialog(GSAddAddressActivity.this, "提示", "你的信息还没保存哦，是否需要保存", "保存", new AddressDialogListener(this), "取消", new CloseAddAddressDialogClick(this));
	}
	
	@Override
	public void finish() {
		super.finishSlideRight();
	}
}
