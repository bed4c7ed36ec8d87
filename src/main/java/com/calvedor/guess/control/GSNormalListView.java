/*
 * A list control with both the pull-down header and the pull-up footer turned off. It returns no
 * header or footer view and leaves every state callback empty.
 */
package com.calvedor.guess.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalbeto.control.JKBaseListView;

/**
 * 通用列表行为控件
 */
public class GSNormalListView extends JKBaseListView {

	public GSNormalListView(Context context) {
		super(context);
	}

	public GSNormalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout createHeaderView(LayoutInflater layoutinflater) {
		// The header is switched off inside this factory method, and null is returned because no
		// header view is needed.
		setHeaderEnabled(false);
		return null;
	}

	@Override
	protected void onHeaderPulling() {

	}

	@Override
	@SuppressLint("InflateParams")
	protected LinearLayout createFooterView(LayoutInflater inflater) {
		// The footer is disabled with the same second argument 1 that GSGoodListView passes when
		// enabling it; only the flag differs.
		setFooterEnabled(false, 1);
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
