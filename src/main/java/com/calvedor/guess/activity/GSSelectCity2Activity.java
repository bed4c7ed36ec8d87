/*
 * City list for one province: onCreate takes the province position from the "Index" extra.
 * initData reads the citydetail raw XML, lists the name of every city under that province and
 * refreshes the adapter created in initViews. Back and item clicks go to listener classes that
 * receive this activity.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.base.XmlReader;
import com.dalbeto.control.JKImageView;
import com.calvedor.guess.adpater.SimpleTextAdapter;
import com.calvedor.guess.control.GSNormalListView;
import com.calvedor.R;

import java.util.ArrayList;

public class GSSelectCity2Activity extends GSBaseActivity {
	private JKImageView backButton;
	private GSNormalListView cityListView;
	private SimpleTextAdapter cityAdapter;
	ArrayList cities = new ArrayList();
	/**
	 * Put verbatim into the XML path, so an Index of 2 gives province[2]/city; it is 0 when the
	 * extra is absent.
	 */
	private int provinceIndex = 0;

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
		int _citydetail = AppContext.context.getResources().getIdentifier(
				"citydetail", "raw", AppContext.context.getPackageName());
		String cityDetail = JKConvert.toString(AppContext.context.getResources().openRawResource(_citydetail));
		XmlReader reader = new XmlReader();
		reader.load(cityDetail);
		int cityC = reader.getCount("province[" + provinceIndex + "]/city");
		// With provinceIndex 2 and four cities, this reads province[2]/city[1]/name through
		// province[2]/city[4]/name; a count of 0 leaves the list empty.
		for (int i = 1;i <= cityC;i++)
		{
			cities.add(reader.getValue("province[" + provinceIndex + "]/city[" + i + "]/name"));
		}
		cityAdapter.notifyDataSetChanged();
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new SelectCity2BackClickListener(this));
		cityListView.setOnItemClickListener(new SelectCity2ItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the index is already set when the base class runs its
		// setup.
		provinceIndex = getIntent().getIntExtra("Index", 0);
		super.onCreate(savedInstanceState);
	}
	
}
