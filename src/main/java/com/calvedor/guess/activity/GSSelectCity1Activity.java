/*
 * Province list: initData reads the raw resource named citydetail as text and parses it with
 * XmlReader. It fills cities with the name of each province node, then refreshes the adapter bound
 * in initViews. When a child screen started with request code 0 returns RESULT_OK, selectedCity is
 * attached to that result and passed back to this screen's caller.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.base.XmlReader;
import com.dalbeto.control.JKImageView;
import com.calvedor.guess.adpater.SimpleTextAdapter;
import com.calvedor.guess.control.GSNormalListView;
import com.calvedor.R;

import java.util.ArrayList;

public class GSSelectCity1Activity extends GSBaseActivity {
	private JKImageView backButton;
	private GSNormalListView cityListView;
	private SimpleTextAdapter cityAdapter;
	ArrayList cities = new ArrayList();
	/**
	 * Starts empty; whatever it holds when onActivityResult runs is the value returned under
	 * "Item1".
	 */
	String selectedCity = "";
	
	private final int startIndex = 0;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_selectcityactivity);
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		cityListView = (GSNormalListView) findViewById(R.id.gsnlList);
		cityAdapter = new SimpleTextAdapter(this, cities);
		cityListView.setAdapter(cityAdapter);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (!AppContext.isReady(this)) {
			return;
		}
		// Lookup by name returns 0 when no raw resource with that name exists, and openRawResource
		// then throws.
		int _citydetail = AppContext.context.getResources().getIdentifier(
				"citydetail", "raw", AppContext.context.getPackageName());
		String cityDetail = JKConvert.toString(AppContext.context.getResources().openRawResource(_citydetail));
		XmlReader reader = new XmlReader();
		reader.load(cityDetail);
		int cityC = reader.getCount("province");
		// Paths run from startIndex + 1 to startIndex + count: with startIndex 0 and three
		// provinces it reads province[1]/name, province[2]/name and province[3]/name, and a count
		// of 0 leaves the list empty.
		for (int i = startIndex + 1;i <= startIndex + cityC;i++)
		{
			cities.add(reader.getValue("province[" + i + "]/name"));
		}
		cityAdapter.notifyDataSetChanged();
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new SelectCity1BackClickListener(this));
		cityListView.setOnItemClickListener(new SelectCity1ItemClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 0 with RESULT_OK is handled: the child's own result Intent is reused,
		// gains an "Item1" extra and becomes this activity's result before it closes. Any other
		// result leaves this screen open.
		if (resultCode == RESULT_OK && requestCode == 0)
		{
			data.putExtra("Item1",selectedCity);
			setResult(RESULT_OK,data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
