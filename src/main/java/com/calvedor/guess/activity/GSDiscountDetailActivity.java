/*
 * Shows one discounted goods item. onCreate takes the goods id from the intent, or from saved
 * state along with any saved login. loadDetail puts the status switcher on its loading child and
 * asks RequestFactory for the detail, and the listeners wired in initListeners drive the rest. Two
 * tabs swap the intro panel through switchTab. Sharing needs the first goods image as a local file
 * under the public cache, so shareGoods either shares it at once or downloads it there first. The
 * share menu is a bottom popup that starts fadeIn when shown, and fadeOut is the matching reverse.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPageControl;
import com.dalbeto.control.JKPageControlCircleIndicator;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.download.HttpRequest;
import com.calvedor.R;
import com.calvedor.guess.adpater.AdBannerAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.config.ShareDispatcher;
import com.calvedor.guess.control.GSScrollView;
import com.calvedor.guess.manager.SessionManager;

import java.util.ArrayList;

public class GSDiscountDetailActivity extends GSBaseActivity {
	/**
	 * Both mode values are compile-time constants, which is what lets switchTab use them as case
	 * labels; they also match child indexes 0 and 1 of introduceSwitcher.
	 */
	private final int defaultMode = 0;
	private final int alternateMode = 1;
	
	private LinearLayout normalDetailLayout;
	private LinearLayout businessDetailLayout;
	private JKImageView backButton;
	
	private LinearLayout ruleLayout;
	
	private LinearLayout errorStatusLayout;
	TextView discountView;
	TextView priceView;
	TextView collectView;
	TextView peopleNumView;
	TextView numView;
	
	private TextView shareTextView;
	private JKImageView shareButton;
	private TextView numberView;
	TextView superNameView;
	TextView superIntroView;
	TextView wechatNameView;
	TextView wechatIdView;
	JKViewSwitcher statusSwitcher;
	LinearLayout buyLayout;
	JKPageControl adPageControl;
	private JKPageControlCircleIndicator adIndicator;
	JKImageView arrowImage;
	LinearLayout webLayout;
	private LinearLayout telephoneLayout;
	TextView telephoneView;
	LinearLayout businessLayout;
	JKTextView introduceView;
	private JKViewSwitcher introduceSwitcher;
	private JKImageView shareButton2;
	GSScrollView scrollView;
	JKTextView webView;
	JKTextView goodNameView;
	JKImageView qrcodeImage;
	AdBannerAdapter adapter;
	/**
	 * Passed to AdBannerAdapter in initViews as its item list, so the banner is built from
	 * whatever this list holds.
	 */
	ArrayList adItems = new ArrayList();
	GoodBean goodsInfo = new GoodBean();
	String goodsId;
	boolean pendingLoad = false;
	View blackView;
	LinearLayout recordListLayout;
	
	/**
	 * Marks exactly one tab as selected and shows the matching intro page; a mode other than 0 or
	 * 1 changes nothing.
	 */
	void switchTab(int mode){
		switch(mode){
		    case defaultMode:
		    	normalDetailLayout.setSelected(true);
		    	businessDetailLayout.setSelected(false);
		    	introduceSwitcher.showChild(0);
		    	break;
		    case alternateMode:
		    	normalDetailLayout.setSelected(false);
		    	businessDetailLayout.setSelected(true);
		    	introduceSwitcher.showChild(1);
		    	break;
		}
	}
	void shareGoods(int type){
		// With no images there is nothing to attach, and the path built below needs images.get(0).
		if (goodsInfo.images.size()==0)return;
		
		// The first image is cached locally and shared; it is downloaded first when missing
		if (isShareCached()==true){
			// The cache name is the goods id plus the first image's extension, taken from its last
			// dot: id "42" and image "up/p.jpg" give .../Share/42.jpg. isShareCached builds the
			// same path, so the two must stay in step.
			String imgFullPath = JKFile.GetPublicCachePath() + "/Share/" + goodsId  + goodsInfo.images.get(0).substring(goodsInfo.images.get(0).lastIndexOf("."));
    		// Type 2 gets the goods' own weShareUrl as the link; every other type gets the fixed
    		// site link.
    		ShareDispatcher.share(type,"疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。",
    				"我在猜中拿走上免费猜中拿走了" + goodsInfo.goodsName + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦",
    				imgFullPath, type == 2?goodsInfo.weShareUrl:"http://www.share-site.example/", new ShareResultCallback(this));
        }
		else{
			String imgFullPath = JKFile.GetPublicCachePath() + "/Share/" + goodsId  + goodsInfo.images.get(0).substring(goodsInfo.images.get(0).lastIndexOf("."));
	    	// The image is fetched from the API base URL plus its relative path and saved at the
	    	// cache path, and WinShareDialogListener is given the type and path for when the
	    	// download ends.
	    	showMessage("正在分享...");
	    	HttpRequest httpRequest = new HttpRequest();
			httpRequest.setMethodAndUrl("Get", RequestFactory.getBaseUrl() + goodsInfo.images.get(0));
			httpRequest.setSavePath(imgFullPath);
			httpRequest.execute(new WinShareDialogListener(this, type, imgFullPath));
		}
	}
	
	final void loadDetail(){
		// Child 3 of the status switcher is shown while the request runs;
		// DiscountDetailDataCallback receives the answer for goodsId.
		statusSwitcher.showChild(3);
		RequestFactory.buildTurnCardsDetailRequest(new DiscountDetailDataCallback(this), goodsId);
	}
	
	final void showShareMenu(){
		LayoutInflater inflater = LayoutInflater.from(this);
	    ViewGroup menuView = (LinearLayout)inflater.inflate(R.layout.guess_shareselectholder, null);
	    LinearLayout vlFriend = (LinearLayout)menuView.findViewById(R.id.vlFriend);
	    LinearLayout vlQzone = (LinearLayout)menuView.findViewById(R.id.vlQzone);
	    TextView tvCancel = (TextView)menuView.findViewById(R.id.tvCancel);
	    
	    // Full-width popup with its own content height; outside touches and focus are on, and a
	    // transparent background drawable is set because older Android versions need a background
	    // for outside touches to dismiss a PopupWindow.
	    final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
	                                      ViewGroup.LayoutParams.WRAP_CONTENT);
	    popupWindow.setTouchable(true);
	    popupWindow.setOutsideTouchable(true);
	    popupWindow.setFocusable(true);
	    popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
	    popupWindow.setAnimationStyle(R.style.PopwindowBottom);
	    
	    vlFriend.setOnClickListener(new DiscountDetailShareClickListener(this, popupWindow));
	    vlQzone.setOnClickListener(new ShareQqClickListener(this, popupWindow));
	    tvCancel.setOnClickListener(new DismissPopupClickListener(this, popupWindow));
	    // The dismiss listener is set before showing, so closing by any route, whether a choice,
	    // cancel or an outside touch, reaches it.
	    popupWindow.setOnDismissListener(new ActivityDismissListener(this));
	    // Shown at the bottom of the window that holds statusSwitcher, which serves only as the
	    // anchor for finding that window.
	    popupWindow.showAtLocation(statusSwitcher, Gravity.BOTTOM, 0, 0);
	    fadeIn();
	}
	private void fadeIn(){
		// Animates a value from 0 to 1 over 200 ms with ease-in-out and hands each frame to
		// DimmingUpdateListener; fadeOut does the same from 1 to 0 through
		// DimmingUpdateListenerAlt.
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(200);
		animator.addUpdateListener(new DimmingUpdateListener(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
	final void fadeOut(){
		ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
		animator.setDuration(200);
		animator.addUpdateListener(new DimmingUpdateListenerAlt(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
	
	/**
	 * Requires at least one image, which shareGoods checks before calling.
	 */
	private boolean isShareCached(){
		String imgFullPath = JKFile.GetPublicCachePath() + "/Share/" + goodsId  + goodsInfo.images.get(0).substring(goodsInfo.images.get(0).lastIndexOf("."));
		
		return JKFile.IsExists(imgFullPath);
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_discountdetailactivity);
		
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		qrcodeImage = (JKImageView) findViewById(R.id.jkivQrcode);
		errorStatusLayout = (LinearLayout)findViewById(R.id.vlErrorStatus);
		scrollView = (GSScrollView)findViewById(R.id.gssvScroll);
		statusSwitcher = (JKViewSwitcher)findViewById(R.id.jkvsStatus);
		adPageControl = (JKPageControl)findViewById(R.id.jkpcAD);
		adIndicator= (JKPageControlCircleIndicator)findViewById(R.id.jkpciAD); 
		goodNameView = (JKTextView)findViewById(R.id.jktvGoodName);
		numView = (TextView)findViewById(R.id.tvNum);
		priceView = (TextView)findViewById(R.id.tvPirce);
		collectView = (TextView)findViewById(R.id.tvCurrentCollect);
		peopleNumView = (TextView)findViewById(R.id.tvPeopleNum);
		introduceView = (JKTextView)findViewById(R.id.jktvIntroduce);
		webLayout = (LinearLayout)findViewById(R.id.vlWeb);
		normalDetailLayout = (LinearLayout)findViewById(R.id.vlNormalDetail);
		businessDetailLayout = (LinearLayout)findViewById(R.id.vlBusinessDetail);
		shareTextView = (TextView)findViewById(R.id.tvShare);
		numberView = (TextView)findViewById(R.id.tvNumber);
		shareButton = (JKImageView) findViewById(R.id.jkivShare);
		telephoneLayout = (LinearLayout)findViewById(R.id.vlTelephone);
		businessLayout = (LinearLayout)findViewById(R.id.vlBusiness);
		shareButton2 = (JKImageView) findViewById(R.id.jkivShare2);
		arrowImage = (JKImageView)findViewById(R.id.jkivArrow);
		superNameView = (TextView)findViewById(R.id.tvSuperName);
		superIntroView = (TextView)findViewById(R.id.tvSuperIntro);
		wechatNameView = (TextView)findViewById(R.id.tvWechatName);
		wechatIdView = (TextView)findViewById(R.id.tvWechatID);
		ruleLayout = (LinearLayout)findViewById(R.id.vlRule);
		telephoneView = (TextView)findViewById(R.id.tvTelephone2);
		discountView = (TextView)findViewById(R.id.tvDiscount);
		webView = (JKTextView)findViewById(R.id.jktvWeb);
		buyLayout = (LinearLayout)findViewById(R.id.vlBuy);
		introduceSwitcher = (JKViewSwitcher)findViewById(R.id.jkvsIntroduce);
		blackView = findViewById(R.id.vBlack);
		recordListLayout = (LinearLayout)findViewById(R.id.vlRecordList);
		
		adapter = new AdBannerAdapter(this, adItems, adPageControl);
		// Banner keeps a 1080x900 aspect ratio at full screen width
		int width = JKSystem.GetScreenOrientation(1).x;
		int height = (int)((float)width / 1080 * 900);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(JKSystem.GetScreenOrientation(1).x, height);
		adPageControl.setLayoutParams(lp);
		adPageControl.setAutoFlowing(true);
		adPageControl.setAdapter(adapter);
		adPageControl.setFlowIndicator(adIndicator);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {	
		// Starts the network load, then puts the screen on the first tab.
		loadDetail();
		switchTab(0);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new DiscountDetailFinishClickListener(this));
		errorStatusLayout.setOnClickListener(new ActionClickListener(this));
		webView.setOnClickListener(new PrizeDetailClickListener(this));
		telephoneLayout.setOnClickListener(new SmsShareClickListener(this));
		shareTextView.setOnClickListener(new StartGameClickListener(this));
		shareButton.setOnClickListener(new ShareMenuClickListener(this));
		shareButton2.setOnClickListener(new LoadClickListener(this));
		businessDetailLayout.setOnClickListener(new ModeSelectOneClickListener(this));
		normalDetailLayout.setOnClickListener(new ModeSelectZeroClickListener(this));
		ruleLayout.setOnClickListener(new DiscountDetailExpandClickListener(this));
		buyLayout.setOnClickListener(new DiscountDetailPayClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Both request codes are treated alike: a successful return reloads the detail so it shows
		// the current state, and any other result leaves the screen as it is.
		if (resultCode == RESULT_OK && requestCode == 0){
			loadDetail();
		}
		else if (resultCode == RESULT_OK && requestCode == 1){
			loadDetail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The intent's id is the default; a saved bundle replaces it, since after a restore the
		// saved value is the one this screen last used.
		goodsId = getIntent().getStringExtra("ID");
		if (savedInstanceState != null){
			boolean bLogin = savedInstanceState.getBoolean("Login", false);
			// Saved credentials are put back into SessionManager before super.onCreate, so the
			// base class's onCreate already runs with the session restored.
			if (bLogin == true){
    			SessionManager.getInstance().saveLogin(savedInstanceState.getString("User"), savedInstanceState.getString("Password"), savedInstanceState.getString("Token"));
    		}
			goodsId = savedInstanceState.getString("ID");
		}
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override 
	public void onSaveInstanceState(Bundle savedInstanceState){
		super.onSaveInstanceState(savedInstanceState);
		// The keys "Login", "User", "Password", "Token" and "ID" are the ones onCreate reads back,
		// so renaming one side breaks restore; credentials are written only while logged in.
		savedInstanceState.putBoolean("Login", SessionManager.getInstance().isLoggedIn());
		if (SessionManager.getInstance().isLoggedIn()){
			savedInstanceState.putString("User", SessionManager.getInstance().getUsername());
			savedInstanceState.putString("Password", SessionManager.getInstance().getPassword());
			savedInstanceState.putString("Token", SessionManager.getInstance().getToken());
		}
		savedInstanceState.putString("ID", goodsId);
	}
	
	/**
	 * Every finish of this screen, including one from a listener, leaves through the base class's
	 * slide-right exit.
	 */
	public void finish(){
		super.finishSlideRight();
    }
}
