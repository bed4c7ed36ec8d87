/*
 * Runs a promotion screen with three tabs, each backed by its own status switcher. initData
 * selects tab 0 and fires three requests: the invite code info, the first page of the invite list,
 * and the invite money info. The invite list is paged into goodsItems, which InviteAdapter shows
 * through goodList. Sharing opens a bottom popup whose appearance starts a 0→1 fade, and
 * onPopupOption sends the share with a cached image. A successful result for request code 0
 * reloads all three data sets.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.nineoldandroids.animation.ValueAnimator;
import com.calvedor.R;
import com.calvedor.guess.adpater.InviteAdapter;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.config.ShareDispatcher;
import com.calvedor.guess.control.GSGoodListView;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class GSPromoteActivity extends GSBaseActivity
{
	private JKImageView backButton;
	private JKViewSwitcher selectSwitcher;
	private Button promoteButton;
	private Button inviteButton;
	private Button depositButton;
	TextView inviteCountText1;
	TextView moneyText1;
	TextView inviteCountText2;
	TextView moneyText2;
	TextView inviteCountText3;
	TextView moneyText3;
	TextView inviteCodeText;
	private TextView recordText;
	GSGoodListView goodList;
	private Button buyButton1;
	private Button buyButton2;
	private Button buyButton3;
	JKViewSwitcher promoteSwitcher;
	JKViewSwitcher depositSwitcher;
	JKViewSwitcher joinSwitcher;
	private TextView applyText;
	private JKImageView inviteUsIcon;
	private LinearLayout promoteErrorLayout;
	private LinearLayout joinErrorLayout;
	private LinearLayout depositErrorLayout;
	JKImageView promoteUrlIcon;
	JKImageView joinUrlIcon;
	JKImageView depositUrlIcon;
	View blackView;
	/**
	 * The same list instance is handed to InviteAdapter in initViews, so swapping this field for a
	 * new list would leave the adapter showing the old one.
	 */
	ArrayList goodsItems;
	InviteAdapter adapter;
	/**
	 * Its subtitle is passed as an argument to every share sent from onPopupOption.
	 */
	ScoreInfo shareInfo;
	ScoreInfo inviteInfo;
	/**
	 * loadPage resets this to 1 only for mode 0; any other mode requests whatever page is stored
	 * here at the time.
	 */
	int currentPage;
	private final int pageStart;
	/**
	 * loadPage passes the literal 10 rather than this field, so editing pageSize alone does not
	 * change the request size.
	 */
	private final int pageSize;

	public GSPromoteActivity()
	{
		this.goodsItems = new ArrayList();
		this.shareInfo = new ScoreInfo();
		this.inviteInfo = new ScoreInfo();
		this.currentPage = 1;
		this.pageStart = 0;
		this.pageSize = 10;
	}

	/**
	 * Shows the tab's child and disables the button for the current tab while enabling the other
	 * two; for example, index 1 disables inviteButton. For any index other than 0–2 the child is
	 * shown but the buttons keep their previous state.
	 */
	void selectTab(int index)
	{
		this.selectSwitcher.showChild(index);
		switch(index)
		{
			case 0:
				this.promoteButton.setEnabled(false);
				this.inviteButton.setEnabled(true);
				this.depositButton.setEnabled(true);
				break;
			case 1:
				this.promoteButton.setEnabled(true);
				this.inviteButton.setEnabled(false);
				this.depositButton.setEnabled(true);
				break;
			case 2:
				this.promoteButton.setEnabled(true);
				this.inviteButton.setEnabled(true);
				this.depositButton.setEnabled(false);
		}
	}

	/**
	 * Mode 0 is a fresh load: it shows the join switcher's child 3 and restarts from page 1. Other
	 * modes skip both steps and reuse currentPage. The mode is passed to PromoteListCallback with
	 * the request.
	 */
	void loadPage(int mode)
	{
		if(mode == 0)
		{
			this.joinSwitcher.showChild(3);
			this.currentPage = 1;
		}

		RequestFactory.buildInviteListRequest(new PromoteListCallback(this, mode), this.currentPage, 10);
	}

	/**
	 * Both branches share the same title, text and subtitle and differ only in how the image at
	 * the public cache "/Share/Share.png" is obtained.
	 */
	final void onPopupOption(int platform)
	{
		if(this.hasShareImage())
		{
			ShareDispatcher.share(platform, "全民免费玩竞猜，猜中就拿走，考验人品的时候来了", "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", JKFile.GetPublicCachePath() + "/Share/Share.png", this.shareInfo.subtitle, null);
		}
		else
		{
			// No cached share image yet: write the launcher icon there first
			String imagePath = JKFile.GetPublicCachePath() + "/Share/Share.png";
			// The launcher bitmap is written to the path hasShareImage checks, so once the write
			// succeeds, later shares take the first branch.
			JKFile.WriteFile(imagePath, JKConvert.toByteArray(BitmapFactory.decodeResource(this.getResources(), R.drawable.guess_launcher_all_0), -1));
			ShareDispatcher.share(platform, "全民免费玩竞猜，猜中就拿走，考验人品的时候来了", "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", imagePath, this.shareInfo.subtitle, null);
		}

	}

	/**
	 * Shows the promote switcher's child 3 before requesting the invite code, so every reload
	 * starts from the same display state.
	 */
	final void loadPromoteInfo()
	{
		this.promoteSwitcher.showChild(3);
		RequestFactory.buildInviteCodeRequest(new PromoteInfoCallback(this));
	}

	/**
	 * Uses the deposit switcher rather than the join switcher, and passes PromoteInfoCallback2 so
	 * its result is handled apart from the invite code info.
	 */
	final void loadJoinInfo()
	{
		this.depositSwitcher.showChild(3);
		RequestFactory.buildInviteMoneyRequest(new PromoteInfoCallback2(this));
	}

	/**
	 * The popup is full width (-1, MATCH_PARENT) and as tall as its content (-2, WRAP_CONTENT).
	 * Each option listener receives the window so it can act on it, and a dismiss listener is
	 * attached before the popup is shown.
	 */
	final void showShareDialog()
	{
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.guess_shareallselectholder, null);
		LinearLayout friendLayout = (LinearLayout)layout.findViewById(R.id.vlFriend);
		LinearLayout qzoneLayout = (LinearLayout)layout.findViewById(R.id.vlQzone);
		LinearLayout wechatLayout = (LinearLayout)layout.findViewById(R.id.vlWechat);
		LinearLayout qqLayout = (LinearLayout)layout.findViewById(R.id.vlQQ);
		TextView cancelText = (TextView)layout.findViewById(R.id.tvCancel);
		final PopupWindow window = new PopupWindow(layout, -1, -2);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		// A background drawable, even a transparent one, is what lets older platform versions
		// dismiss the popup on an outside touch.
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setAnimationStyle(R.style.PopwindowBottom);
		wechatLayout.setOnClickListener(new PromotePopupOption1Listener(this, window));
		friendLayout.setOnClickListener(new PromotePopupOption2Listener(this, window));
		qqLayout.setOnClickListener(new PromotePopupOption3Listener(this, window));
		qzoneLayout.setOnClickListener(new PromotePopupOption4Listener(this, window));
		cancelText.setOnClickListener(new PromotePopupCancelListener(this, window));
		window.setOnDismissListener(new PromoteWindowDismissListener(this));
		// Gravity 80 is Gravity.BOTTOM; selectSwitcher only supplies the window token for placing
		// the popup.
		window.showAtLocation(this.selectSwitcher, 80, 0, 0);
		this.fadeIn();
	}

	/**
	 * Feeds PromoteAlphaUpdateListener every value from 0 to 1 over 200 ms with ease-in-out
	 * timing.
	 */
	private void fadeIn()
	{
		ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
		animator.setDuration(200L);
		animator.addUpdateListener(new PromoteAlphaUpdateListener(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}

	/**
	 * The mirror of fadeIn, running 1 to 0 with the same duration and interpolator, through a
	 * separate update listener.
	 */
	final void fadeOut()
	{
		ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
		animator.setDuration(200L);
		animator.addUpdateListener(new PromoteAlphaUpdateListener2(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}

	private boolean hasShareImage()
	{
		return JKFile.IsExists(JKFile.GetPublicCachePath() + "/Share/Share.png");
	}

	@Override
	protected void initViews(Bundle bundle)
	{
		this.setContentView(R.layout.guess_promoteactivity);
		this.backButton = (JKImageView)this.findViewById(R.id.jkivBack);
		this.selectSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsSelect);
		this.depositSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsDeposit);
		this.joinSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsJoin);
		this.promoteSwitcher = (JKViewSwitcher)this.findViewById(R.id.jkvsPromote);
		this.promoteButton = (Button)this.findViewById(R.id.cbPromote);
		this.inviteButton = (Button)this.findViewById(R.id.cbInvite);
		this.depositButton = (Button)this.findViewById(R.id.cbDeposit);
		this.inviteCountText1 = (TextView)this.promoteSwitcher.findViewById(R.id.tvInvite1);
		this.moneyText1 = (TextView)this.promoteSwitcher.findViewById(R.id.tvMoney1);
		this.promoteUrlIcon = (JKImageView)this.promoteSwitcher.findViewById(R.id.jkivUrl1);
		this.inviteCountText2 = (TextView)this.joinSwitcher.findViewById(R.id.tvInvite2);
		this.moneyText2 = (TextView)this.joinSwitcher.findViewById(R.id.tvMoney2);
		this.joinUrlIcon = (JKImageView)this.joinSwitcher.findViewById(R.id.jkivUrl2);
		this.inviteCountText3 = (TextView)this.depositSwitcher.findViewById(R.id.tvInvite3);
		this.moneyText3 = (TextView)this.depositSwitcher.findViewById(R.id.tvMoney3);
		this.depositUrlIcon = (JKImageView)this.depositSwitcher.findViewById(R.id.jkivUrl3);
		this.inviteCodeText = (TextView)this.promoteSwitcher.findViewById(R.id.tvInviteCode);
		this.recordText = (TextView)this.depositSwitcher.findViewById(R.id.tvRecord);
		this.goodList = (GSGoodListView)this.joinSwitcher.findViewById(R.id.gsglList);
		this.buyButton1 = (Button)this.depositSwitcher.findViewById(R.id.cbBuy1);
		this.buyButton2 = (Button)this.depositSwitcher.findViewById(R.id.cbBuy2);
		this.buyButton3 = (Button)this.depositSwitcher.findViewById(R.id.cbBuy3);
		this.applyText = (TextView)this.promoteSwitcher.findViewById(R.id.tvApply);
		this.inviteUsIcon = (JKImageView)this.promoteSwitcher.findViewById(R.id.jkivInviteUs);
		// vlErrorStatus exists once in each tab, so each error layout is looked up inside its own
		// switcher; a lookup from the activity would return only one of them.
		this.promoteErrorLayout = (LinearLayout)this.promoteSwitcher.findViewById(R.id.vlErrorStatus);
		this.joinErrorLayout = (LinearLayout)this.joinSwitcher.findViewById(R.id.vlErrorStatus);
		this.depositErrorLayout = (LinearLayout)this.depositSwitcher.findViewById(R.id.vlErrorStatus);
		this.blackView = this.findViewById(R.id.vBlack);
		this.adapter = new InviteAdapter(this, this.goodsItems);
		this.goodList.setAdapter(this.adapter);
		// Underlining through the paint changes the look without giving the text span markup.
		this.recordText.getPaint().setUnderlineText(true);
		this.applyText.getPaint().setUnderlineText(true);
	}

	@Override
	protected void initData(Bundle bundle)
	{
		if(AppContext.isReady(this))
		{
			// Tab 0 is selected before the loads so the button states are consistent; loadPage(0)
			// also resets paging to page 1.
			this.selectTab(0);
			this.loadPromoteInfo();
			this.loadPage(0);
			this.loadJoinInfo();
		}

	}

	@Override
	public void finish()
	{
		super.finishSlideRight();
	}

	@Override
	protected void initListeners()
	{
		this.backButton.setOnClickListener(new PromoteBackClickListener(this));
		this.promoteButton.setOnClickListener(new PromoteTab0ClickListener(this));
		this.inviteButton.setOnClickListener(new PromoteTab1ClickListener(this));
		this.depositButton.setOnClickListener(new PromoteTab2ClickListener(this));
		this.promoteErrorLayout.setOnClickListener(new PromoteActionClickListener(this));
		this.joinErrorLayout.setOnClickListener(new PromoteStateClickListener(this));
		this.depositErrorLayout.setOnClickListener(new PromoteSecondActionClickListener(this));
		this.goodList.setRefreshListener(new PromoteStateCallback(this));
		this.buyButton1.setOnClickListener(new PromoteExchangeClickListener(this));
		this.buyButton2.setOnClickListener(new PromoteExchange30ClickListener(this));
		this.buyButton3.setOnClickListener(new PromoteExchange50ClickListener(this));
		this.recordText.setOnClickListener(new PromoteDepositListClickListener(this));
		this.inviteUsIcon.setOnClickListener(new PromoteRefreshClickListener(this));
		this.applyText.setOnClickListener(new PromoteProxyClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// -1 is RESULT_OK. Only request code 0 triggers the reload, which repeats initData's three
		// requests but leaves the selected tab unchanged.
		if(resultCode == -1 && requestCode == 0)
		{
			this.loadPromoteInfo();
			this.loadPage(0);
			this.loadJoinInfo();
		}

	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
}
