/*
 * A list control with the pull-down header turned off and a pull-up footer built from
 * R.layout.guess_pullup. The footer's arrow, spinner image and tip text switch between an idle
 * look, set by onFooterReady and onFooterLoadingStart, and a loading look in which onFooterLoading
 * starts a rotating animation on the spinner. onFooterLoadingStart also calls stopAll on the
 * shared TaskManager to end those animations. The footer callbacks use views assigned in
 * createFooterView, so they rely on it having run first.
 */
package com.calvedor.guess.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKBaseListView;
import com.dalbeto.control.JKImageView;
import com.dalbeto.sequence.SequencePlayer;
import com.dalbeto.sequence.TaskManager;
import com.dalbeto.sequence.action.RotateTask;
import com.calvedor.R;

/**
 * 商品列表专用行为控件
 */
public class GSGoodListView extends JKBaseListView {
	private TextView    tipsText;
	private JKImageView refreshView;
	private JKImageView arrowView;
	/**
	 * Collects each animation started by onFooterLoading so that one stopAll call can end them
	 * together.
	 */
	private TaskManager animationHelper = new TaskManager(null);

	public GSGoodListView(Context context) {
		super(context);
	}

	public GSGoodListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout createHeaderView(LayoutInflater inflater) {
		setHeaderEnabled(false);
		return null;
	}

	@Override
	protected void onHeaderPulling() {

	}

	@Override
	@SuppressLint("InflateParams")
	protected LinearLayout createFooterView(LayoutInflater inflater) {
		setFooterEnabled(true, 1);
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guess_pullup, null);
		tipsText = (TextView) view.findViewById(R.id.tvTips);
		arrowView = (JKImageView) view.findViewById(R.id.jkivArrow);
		refreshView = (JKImageView) view.findViewById(R.id.jkivUpdate);
		return view;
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
		this.arrowView.setVisibility(View.VISIBLE);
		this.refreshView.setVisibility(View.INVISIBLE);
		this.tipsText.setText("上拉加载更多");
	}

	@Override
	protected void onFooterLoading() {
		this.arrowView.setVisibility(View.INVISIBLE);
		this.refreshView.setVisibility(View.VISIBLE);
		this.tipsText.setText("正在努力加载中...");
		// A new player is added on each call, so repeated loading calls add one more animation
		// each until stopAll runs.
		SequencePlayer animationObj = new SequencePlayer();
		animationObj.addTask(new RotateTask(refreshView, 0, 360, 0.5f, 0.5f, 1000));
		animationObj.addLoop(1, 1, 999);
		this.animationHelper.addTask(animationObj);
	}

	@Override
	protected void onFooterLoadingStart() {
		this.arrowView.setVisibility(View.VISIBLE);
		this.refreshView.setVisibility(View.INVISIBLE);
		this.tipsText.setText("上拉加载更多");
		this.animationHelper.stopAll();
	}

}
