/*
 * Shows a grid of discount values for one goods item, taken from the intent along with the rule
 * HTML, goods id, share link, image URL and local image path. The grid runs through PokerAdapter,
 * and item clicks go to DiscountItemClickListener. Sharing uses the local image, downloading it
 * from the URL when it is absent, and is offered through a bottom popup menu with fade animations.
 * When the payment step returns RESULT_OK for payRequestCode, the screen opens GSPayActivity for
 * the same goods and finishes with RESULT_OK.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKGridView;
import com.dalbeto.control.JKImageView;
import com.dalbeto.download.HttpRequest;
import com.calvedor.R;
import com.calvedor.guess.adpater.PokerAdapter;
import com.calvedor.guess.config.ShareDispatcher;
import com.calvedor.guess.control.GSScrollView;

import java.util.ArrayList;

public class GSFlipPokerActivity extends GSBaseActivity {
	private JKImageView backButton;
	private JKGridView flipGrid;
	private LinearLayout ruleLayout;
	JKImageView arrowImage;
	TextView ruleText;
	GSScrollView scrollView;
	PokerAdapter adapter;
	View blackView;
	
	/**
	 * Replaced in onCreate by the intent's "DiscountList" integers before super.onCreate runs; the
	 * adapter built in initViews uses whatever this field holds at that point.
	 */
	ArrayList discountList = new ArrayList();
	private String rule = "";
	String goodsId = "";
	private String url = "";
    String localPath = "";
    String wechatShare = "";
    boolean loading = false;
    /**
     * Compile-time constant; onActivityResult acts only on results that carry this request code.
     */
    private final int payRequestCode = 1;
	
	void shareWithDiscount(int type){
		// Share the local image; download it from url first when missing
		if (isLocalFileExists()==true){
			// Type 2 gets the WechatShare link from the intent; every other type gets the fixed
			// site link.
			ShareDispatcher.share(type,"最低1折就可以买走心仪商品，还不快来。",
    				"我刚刚用5折买下了它，你也来试试吧",
    				localPath, type == 2?wechatShare:"http://www.share-site.example/", new FlipPokerShareResultCallback(this));
		}else{
			// The image at url is saved to localPath, and FlipPokerPrizeDialogListener receives
			// the share type for when the download ends.
			showMessage("正在分享...");
	    	HttpRequest httpRequest = new HttpRequest();
			httpRequest.setMethodAndUrl("Get", url);
			httpRequest.setSavePath(localPath);
			httpRequest.execute(new FlipPokerPrizeDialogListener(this, type));
		}
	}
	
	final void showShareMenu(){
		LayoutInflater inflater = LayoutInflater.from(this);
	    ViewGroup menuView = (LinearLayout)inflater.inflate(R.layout.guess_shareselectholder, null);
	    LinearLayout vlFriend = (LinearLayout)menuView.findViewById(R.id.vlFriend);
	    LinearLayout vlQzone = (LinearLayout)menuView.findViewById(R.id.vlQzone);
	    TextView tvCancel = (TextView)menuView.findViewById(R.id.tvCancel);
	    
	    // Full-width popup with its own content height, outside touches and focus on, and a
	    // transparent background; it is anchored to the window holding scrollView, and fadeIn
	    // starts right after it shows.
	    final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
	                                      ViewGroup.LayoutParams.WRAP_CONTENT);
	    popupWindow.setTouchable(true);
	    popupWindow.setOutsideTouchable(true);
	    popupWindow.setFocusable(true);
	    popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
	    popupWindow.setAnimationStyle(R.style.PopwindowBottom);
	    
	    vlFriend.setOnClickListener(new ShareWechatClickListener(this, popupWindow));
	    vlQzone.setOnClickListener(new FlipPokerPopupAction4Listener(this, popupWindow));
	    tvCancel.setOnClickListener(new FlipPokerPopupDismissListener(this, popupWindow));
	    // The dismiss listener is set before showing, so every way of closing the menu reaches it.
	    popupWindow.setOnDismissListener(new FlipPokerWindowDismissListener(this));
	    popupWindow.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
	    fadeIn();
	} 
	private void fadeIn(){
		// Animates from 0 to 1 over 200 ms with ease-in-out through FlipPokerAlphaAnimListener;
		// fadeOut runs from 1 to 0 through FlipPokerAlphaAnimTwoListener.
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(200);
		animator.addUpdateListener(new FlipPokerAlphaAnimListener(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
	final void fadeOut(){
		ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
		animator.setDuration(200);
		animator.addUpdateListener(new FlipPokerAlphaAnimTwoListener(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
	
	private boolean isLocalFileExists(){
		return JKFile.IsExists(localPath);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_flippokeractivity);
		
		backButton = (JKImageView)findViewById(R.id.jkivBack);
		flipGrid = (JKGridView)findViewById(R.id.jkgvFlip);
		arrowImage = (JKImageView)findViewById(R.id.jkivArrow);
		ruleLayout = (LinearLayout)findViewById(R.id.vlRule);
		ruleText = (TextView)findViewById(R.id.tvRule);
		blackView = findViewById(R.id.vBlack);
		scrollView = (GSScrollView)findViewById(R.id.gssvScroll);
				
		adapter = new PokerAdapter(this, discountList);
		flipGrid.setAdapter(adapter);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (AppContext.isReady(this) == true){
			// The rule arrives as HTML markup and is rendered into styled text, only once the app
			// context is ready.
			ruleText.setText(Html.fromHtml(rule));
		}
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		ruleLayout.setOnClickListener(new ToggleListClickListener(this));
		flipGrid.setOnItemClickListener(new DiscountItemClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// When the payment step succeeds, the pay screen opens for the same goods id. RESULT_OK is
		// passed back to this screen's caller, and this screen then closes. A result comes before
		// onResume, so starting is allowed again here first.
		if (resultCode == RESULT_OK && requestCode == payRequestCode){
			dismissDialog();
			registerInStack();
			Intent intentPay = new Intent(this, GSPayActivity.class);
			intentPay.putExtra("ID", goodsId);
			startActivityIfAllowed(intentPay);
			// setResult comes before finish, so the caller receives RESULT_OK when this screen
			// closes.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every intent extra is read before super.onCreate, so views and the adapter set up during
		// the base onCreate see them; a missing string extra leaves its field null instead of its
		// initial empty value.
		this.discountList = getIntent().getIntegerArrayListExtra("DiscountList");
		this.rule = getIntent().getStringExtra("Rule");
		this.goodsId = getIntent().getStringExtra("ID");
		this.wechatShare = getIntent().getStringExtra("WechatShare");
		this.url = getIntent().getStringExtra("Url");
		this.localPath = getIntent().getStringExtra("LocalPath");
		super.onCreate(savedInstanceState);
	}

	public void finish(){
		super.finishSlideRight();
	}
}
