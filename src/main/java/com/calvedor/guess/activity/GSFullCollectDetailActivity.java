/*
 * Shows the detail page of one goods item, with an auto-scrolling image banner, three switchable
 * information tabs, a collapsible rules section and a share flow. The goods id comes from the
 * launching intent's "ID" extra, or from saved state after the page is recreated, and is stored
 * before the base onCreate runs. loadDetail requests the detail with that id while the status
 * switcher shows its loading child. The share icon checks login, opens a bottom popup and calls
 * share with a channel type. share then uses a cached copy of the first goods image, or downloads
 * it first, before dispatching. The goodsId and goodsInfo fields are shared by the loading,
 * sharing, web, dial and restore paths.
 */
package com.calvedor.guess.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPageControl;
import com.dalbeto.control.JKPageControlCircleIndicator;
import com.dalbeto.control.JKRoundImage;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.download.HttpRequest;
import com.calvedor.R;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.config.ShareDispatcher;
import com.calvedor.guess.control.GSScrollView;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

import java.util.ArrayList;

public class GSFullCollectDetailActivity extends GSBaseActivity {

    private LinearLayout normalDetailLayout;
    private LinearLayout businessDetailLayout;
    private LinearLayout recordLayout;
    private LinearLayout ruleLayout;
    private LinearLayout telephoneLayout;
    private JKImageView shareImage;
    private JKImageView shareImage2;
    private JKImageView backImage;
    private LinearLayout errorStatusLayout;



    /**
     * Holds one child per tab, indexed 0 to 2 to match the values accepted by selectTab.
     */
    private JKViewSwitcher introduceSwitcher;
    JKPageControl adPageControl;
    private JKPageControlCircleIndicator adIndicator;

    TextView numText;

    TextView priceText;

    TextView currentCollectText;
    TextView shareText;
    TextView numberText;
    JKImageView qrcodeImage;

    LinearLayout businessLayout;

    TextView superNameText;
    TextView superIntroText;
    TextView wechatNameText;
    TextView wechatIdText;
    TextView telephone2Text;

    JKTextView webText;
    LinearLayout webLayout;
    TextView ruleDetailText;
    JKTextView introduceText;
    com.calvedor.guess.adpater.AdBannerAdapter bannerAdapter;
    /**
     * The same list instance is handed to bannerAdapter in initViews, so the adapter reads
     * whatever is put into this list.
     */
    ArrayList  imageList = new ArrayList();
    int currentAdPosition = 0;
    JKTextView goodNameText;

    LinearLayout recordListLayout;

    JKViewSwitcher statusSwitcher;
    View blackView;
    JKViewSwitcher guideSwitcher;

    JKImageView arrowImage;

    TextView resultText;

    JKImageView guideImage2;
    JKImageView guideImage3;

    /**
     * Banner height in pixels, set once in initViews from the screen width.
     */
    int adHeight = 0;

    GSScrollView scrollView;

    /**
     * Set in onCreate, from the intent first and then from saved state if there is any, and
     * written back in onSaveInstanceState. It keys both the detail request and the share cache
     * file name.
     */
    private String goodsId;

    /**
     * Starts as an empty bean, so the share and web paths read its fields whether or not a detail
     * has been loaded.
     */
    com.calvedor.guess.bean.GoodBean goodsInfo = new com.calvedor.guess.bean.GoodBean();

    boolean loaded = false;

    int guideClickCount = 0;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_fullcollectdetailactivity);

        backImage = (JKImageView) findViewById(R.id.jkivBack);
        qrcodeImage = (JKImageView) findViewById(R.id.jkivQrcode);
        errorStatusLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
        scrollView = (GSScrollView) findViewById(R.id.gssvScroll);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        adPageControl = (JKPageControl) findViewById(R.id.jkpcAD);
        adIndicator = (JKPageControlCircleIndicator) findViewById(R.id.jkpciAD);
        goodNameText = (JKTextView) findViewById(R.id.jktvGoodName);
        guideSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsGuide);
        numText = (TextView) findViewById(R.id.tvNum);
        priceText = (TextView) findViewById(R.id.tvPirce);
        currentCollectText  = (TextView) findViewById(R.id.tvCurrentCollect);
        introduceText = (JKTextView) findViewById(R.id.jktvIntroduce);
        webLayout = (LinearLayout) findViewById(R.id.vlWeb);
        normalDetailLayout = (LinearLayout) findViewById(R.id.vlNormalDetail);
        businessDetailLayout = (LinearLayout) findViewById(R.id.vlBusinessDetail);
        recordLayout = (LinearLayout) findViewById(R.id.vlRecord);
        shareText = (TextView) findViewById(R.id.tvShare);
        numberText = (TextView) findViewById(R.id.tvNumber);
        shareImage = (JKImageView) findViewById(R.id.jkivShare);
        telephoneLayout = (LinearLayout) findViewById(R.id.vlTelephone);
        businessLayout = (LinearLayout) findViewById(R.id.vlBusiness);
        shareImage2 = (JKImageView) findViewById(R.id.jkivShare2);
        arrowImage = (JKImageView) findViewById(R.id.jkivArrow);
        superNameText = (TextView) findViewById(R.id.tvSuperName);
        superIntroText = (TextView) findViewById(R.id.tvSuperIntro);
        wechatNameText = (TextView) findViewById(R.id.tvWechatName);
        wechatIdText = (TextView) findViewById(R.id.tvWechatID);
        ruleLayout = (LinearLayout) findViewById(R.id.vlRule);
        ruleDetailText = (TextView) findViewById(R.id.tvRuleDetail);
        telephone2Text = (TextView) findViewById(R.id.tvTelephone2);
        webText = (JKTextView) findViewById(R.id.jktvWeb);
        introduceSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsIntroduce);
        blackView = findViewById(R.id.vBlack);
        resultText = (TextView) findViewById(R.id.tvResult);
        recordListLayout = (LinearLayout) findViewById(R.id.vlRecordList);
        guideImage2 = (JKImageView) findViewById(R.id.jkivGuide2);
        guideImage3 = (JKImageView) findViewById(R.id.jkivGuide3);
        // The adapter gets the shared image list and the page control it feeds.
        bannerAdapter = new com.calvedor.guess.adpater.AdBannerAdapter(GSFullCollectDetailActivity.this, imageList, adPageControl);
        //广告高度按 1080:900 的比例随屏幕宽度缩放
        adHeight = (int) (JKSystem.GetScreenOrientation(1).x / 1080.0F * 900.0F);
        // Worked example: a 720-pixel-wide screen gives 720 / 1080 * 900 = 600, so the banner is
        // 720 wide and 600 tall. The width and height are the same values used in the line above.
        adPageControl.setLayoutParams(new FrameLayout.LayoutParams(JKSystem.GetScreenOrientation(1).x, adHeight));
        // Auto-flow lets the banner page by itself, and the circle indicator tracks the current
        // page.
        adPageControl.setAutoFlowing(true);
        adPageControl.setAdapter(bannerAdapter);
        adPageControl.setFlowIndicator(adIndicator);
    }

    /**
     * Marks exactly one of the three tab headers as selected and shows the matching
     * introduceSwitcher child. 0 is the normal detail, 1 the record and 2 the business detail. Any
     * other value changes nothing.
     */
    void selectTab(int tab)
    {

        switch (tab)
        {
            case 0:
                normalDetailLayout.setSelected(true);
                recordLayout.setSelected(false);
                businessDetailLayout.setSelected(false);
                introduceSwitcher.showChild(0);
                break;
            case 1:
                normalDetailLayout.setSelected(false);
                recordLayout.setSelected(true);
                businessDetailLayout.setSelected(false);
                introduceSwitcher.showChild(1);
                break;
            case 2:
                normalDetailLayout.setSelected(false);
                recordLayout.setSelected(false);
                businessDetailLayout.setSelected(true);
                introduceSwitcher.showChild(2);
                break;
        }
    }






    @Override
    protected void initData(Bundle param) {
        // Starts the network load first, then puts the page on the normal detail tab while the
        // load is still pending.
        loadDetail();
        selectTab(0);
    }

    /**
     * Does nothing when the goods has no images. Otherwise it shares through the first image saved
     * as a local file. For example, goodsId "17" and first image "pic/a.jpg" give the path
     * <cache>/Share/17.jpg, the same path isShareCached checks.
     */
    void share(int type)
    {
        if (goodsInfo.images.size() != 0) {
            // With the file already on disk, it dispatches at once with the goods title, content
            // and local image path. The share listener is built around this activity.
            if (isShareCached())
            {
                String shareFile =  JKFile.GetPublicCachePath() + "/Share/" + goodsId + ((String) goodsInfo.images.get(0)).substring(((String) goodsInfo.images.get(0)).lastIndexOf("."));

                // Only type 2 uses the goods' own shareUrl; every other type gets the fixed
                // address. The popup passes 2 or 4.
                ShareDispatcher.share(type, goodsInfo.moreTitle, goodsInfo.moreContent , shareFile, type == 2? goodsInfo.weShareUrl :"http://www.share.example/", new RewardClaimListener(this));
            }
            else
            {
                // Not cached yet, so it downloads the image to the exact path isShareCached will
                // look for next time. Later shares of the same goods then skip the download.
                final String shareFile =   JKFile.GetPublicCachePath()  + "/Share/" + goodsId + ((String)goodsInfo.images.get(0)).substring(((String)goodsInfo.images.get(0)).lastIndexOf("."));
                showMessage("正在分享...");
                HttpRequest request = new HttpRequest();
                // Image entries are paths relative to the request base URL, so the base is
                // prefixed here.
                request.setMethodAndUrl("Get", RequestFactory.getBaseUrl() + (String)goodsInfo.images.get(0));
                request.setSavePath(shareFile);
                // The callback receives the channel type and file path, so the share can continue
                // once the download finishes.
                request.execute(new CouponFetchCallback(this, type, shareFile));

            }
        }
    }

    /**
     * Every finish() call, including calls from the framework, goes through finishSlideRight() instead of
     * Activity.finish().
     */
    @Override
    public void finish() {
        super.finishSlideRight();
    }

    final void loadDetail()
    {
        // Switcher children: 3 while loading, then DetailLoadCallback shows 0 on success, 1 on a
        // network error and 2 on a server error.
        statusSwitcher.showChild(3);
        // Sends the full-member detail request for the current goodsId. The error layout's tap
        // handler calls this method again to retry.
        RequestFactory.buildFullMemberDetailRequest(new DetailLoadCallback(this), goodsId);
    }



    /**
     * A logged-out user is sent to the login page with a toast and no popup appears. A logged-in
     * user gets a bottom popup with two channels and a cancel option, with a dimming overlay faded
     * in behind it.
     */
    final void showShareDialog()
    {

        if (!SessionManager.getInstance().isLoggedIn())
        {
            Intent jumpIntent = new Intent(GSFullCollectDetailActivity.this,GSLoginActivity.class);
            startActivityIfAllowed(jumpIntent);
            ToastUtils.showToast("请先登录", 1);
        }
        else
        {

            LinearLayout contentLayout = (LinearLayout) LayoutInflater.from(GSFullCollectDetailActivity.this).inflate(R.layout.guess_shareselectholder,null);
            LinearLayout shareToWechatLayout = (LinearLayout)contentLayout.findViewById(R.id.vlFriend);
            LinearLayout shareToQQLayout = (LinearLayout)contentLayout.findViewById(R.id.vlQzone);
            TextView cancelText = (TextView)contentLayout.findViewById(R.id.tvCancel);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the
            // screen and sizes to its content.
            final PopupWindow popupWindow = new PopupWindow(contentLayout, -1, -2);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // A transparent background drawable is set together with outside-touchable, so a tap
            // outside the sheet closes it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setAnimationStyle(R.style.PopwindowBottom);

            // Each option dismisses the popup before sharing, which also triggers the fade-out of
            // the overlay. This option passes type 2 and the next passes type 4.
            shareToWechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    share(2);
                }
            });


            shareToQQLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    share(4);
                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });


            // Runs on every way the popup closes (option, cancel, outside tap or back), so the
            // overlay always fades back out.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    fadeOut();

                }

            });

            // Anchoring to statusSwitcher only supplies the window token. Gravity.BOTTOM places
            // the sheet at the bottom of the screen.
            popupWindow.showAtLocation(statusSwitcher, Gravity.BOTTOM, 0, 0);

            fadeIn();
        }

    }

    /**
     * Animates blackView's alpha from 0 to 1 over 200 ms with ease-in-out, dimming the page behind
     * the popup.
     */
    private void fadeIn()
    {
        //渐变进入
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeAnim.setDuration(200L);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                blackView.setAlpha(alpha);
            }
        });
        fadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnim.start();
    }

    /**
     * Mirrors fadeIn, taking blackView's alpha from 1 back to 0 over 200 ms. A new animator is
     * created on each call.
     */
    final void fadeOut()
    {
        //渐变退出
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeAnim.setDuration(200L);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                blackView.setAlpha(alpha);
            }
        });
        fadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnim.start();
    }


    @Override
    protected void initListeners() {


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSlideRight();
            }
        });

        // The error layout works as a retry button and reruns the same load, which shows the
        // loading child again.
        errorStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadDetail();

            }
        });


        webText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web page for the goods URL under the "Url" extra.
                Intent jumpIntent = new Intent(GSFullCollectDetailActivity.this, GSWebViewActivity.class);
                jumpIntent.putExtra("Url", goodsInfo.url);
                startActivityIfAllowed(jumpIntent);
            }
        });

        telephoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the contact number filled in and does not
                // place the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" +  goodsInfo.contactPhone);
                intent.setData(data);
                startActivityIfAllowed(intent);
            }
        });

        // These listeners are built around this activity instance and act on it when clicked.
        shareText.setOnClickListener(new OpenLotteryClickListener(this));

        shareImage.setOnClickListener(new ShowMenuClickListener(this));

        // The second share icon goes straight to the login-checked popup.
        shareImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShareDialog();
            }
        });

        businessDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });

        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        normalDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        ruleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The visibility of the rule text is the toggle state. On expand the arrow turns 0
                // to 90 degrees and fillAfter keeps it turned.
                if (ruleDetailText.getVisibility() == View.GONE) {
                    ruleDetailText.setVisibility(View.VISIBLE);
                    RotateAnimation anim = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(300);
                    anim.setFillAfter(true);
                    arrowImage.startAnimation(anim);
                }
                else
                {
                    ruleDetailText.setVisibility(View.GONE);
                    // On collapse the turn is 90 back to 0. That end pose is the arrow's resting
                    // state, so no fillAfter is needed.
                    RotateAnimation anim = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(300);
                    arrowImage.startAnimation(anim);
                }

            }
        });

        guideSwitcher.setOnClickListener(new DetailGuideClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set for anything the base class runs
        // during creation.
        goodsId  = getIntent().getStringExtra("ID");
        //页面被系统回收后恢复登录状态和商品编号
        if (savedInstanceState != null)
        {
            // Re-saves the user name, password and token that onSaveInstanceState stored,
            // restoring the session after the process was recreated.
            if (savedInstanceState.getBoolean("Login", false) == true) {
                SessionManager.getInstance().saveLogin(savedInstanceState.getString("User"), savedInstanceState.getString("Password"), savedInstanceState.getString("Token"));
            }
            // A restored id replaces the intent value. If the saved bundle has no "ID" key, this
            // yields null.
            goodsId  = savedInstanceState.getString("ID");

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the keys that onCreate reads back. The credentials are stored only while logged
        // in, and the "Login" flag tells onCreate whether to restore them.
        super.onSaveInstanceState(outState);
        outState.putBoolean("Login", SessionManager.getInstance().isLoggedIn());
        if (SessionManager.getInstance().isLoggedIn() == true) {
            outState.putString("User", SessionManager.getInstance().getUsername());
            outState.putString("Password", SessionManager.getInstance().getPassword());
            outState.putString("Token", SessionManager.getInstance().getToken());
        }
        // Saved every time so a recreated page loads the same goods.
        outState.putString("ID" , goodsId);
    }

    /**
     * Builds the same cache path as share and reports whether that file exists. It reads
     * images.get(0), so callers must first make sure the list is not empty, as share does.
     */
    private boolean isShareCached()
    {
        final String shareFile = JKFile.GetPublicCachePath()  + "/Share/" + goodsId + ((String)goodsInfo.images.get(0)).substring(((String)goodsInfo.images.get(0)).lastIndexOf("."));

        if (JKFile.IsExists(shareFile))
        {
            return true;
        }

        return false;
    }

}
