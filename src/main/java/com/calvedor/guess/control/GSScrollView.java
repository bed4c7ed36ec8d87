/*
 * A scroll view control that turns off both its pull-down header and its pull-up footer and does
 * nothing on any header or footer state change.
 */
package com.calvedor.guess.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalbeto.control.JKBaseScrollView;

public class GSScrollView extends JKBaseScrollView {

	public GSScrollView(Context context) {
		super(context);
	}
	
	public GSScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout createHeaderView(LayoutInflater inflater) {
		// No header view is built, so null is returned with the header disabled.
		setHeaderEnabled(false);
		return null;
	}

	@Override
	protected void onHeaderPulling() {

	}

	@Override
	protected LinearLayout createFooterView(LayoutInflater inflater) {
		// Unlike the list controls, the footer is disabled with a second argument of 0 rather than
		// 1.
		setFooterEnabled(false, 0);
		return null;
	}

	@Override
	protected void onHeaderRelease() {

	}

	@Override
	protected void onHeaderRefreshing() {

	}

	@Override
	protected void onFooterIdle() {

	}

	@Override
	protected void onHeaderHide() {

	}

	@Override
	protected void onFooterReady() {

	}

	@Override
	protected void onFooterLoading() {

	}

	@Override
	protected void onFooterLoadingStart() {

	}

}
