package com.calvedor.guess.activity;

import android.os.Bundle;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.calvedor.R.Id;
import com.calvedor.R.Layout2;

public class GSAboutUsActivity extends GSBaseActivity {
	
	private JKImageView backView;
	
	@Override
	protected void initView(Bundle bundle) {
		setContentView(Layout2.guess_aboutusactivity);
		
		backView = (JKImageView) findViewById(Id.jkivBack);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(new AboutUsBackListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		
		super.onCreate(bundle);
	}
	
	@Override
	public void finish() {
		super.doFinish();
	}
}
