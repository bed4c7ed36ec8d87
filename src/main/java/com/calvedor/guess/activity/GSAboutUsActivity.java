/*
 * Shows a static about page whose only control is a back image; closing goes through the base
 * class's slide-right finish instead of the default one.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;

public class GSAboutUsActivity extends GSBaseActivity {
	
	private JKImageView backView;
	
	@Override
	protected void initViews(Bundle bundle) {
		setContentView(R.layout.guess_aboutusactivity);
		
		backView = (JKImageView) findViewById(R.id.jkivBack);
	}

	@Override
	protected void initData(Bundle bundle) {
		// Returns early when AppContext.isReady fails; nothing else is loaded for this page.
		if (!AppContext.isReady(this))
			return;
	}

	@Override
	protected void initListeners() {
		backView.setOnClickListener(new AboutUsBackListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		
		super.onCreate(bundle);
	}
	
	@Override
	public void finish() {
		super.finishSlideRight();
	}
}
