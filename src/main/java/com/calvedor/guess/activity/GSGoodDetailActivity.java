/*
 * Shows one good's detail page and runs its guessing flow. The good id comes from the launching
 * intent or from saved state, loadDetail requests the data through RequestFactory with
 * GoodDetailCallback, and refreshGuessState sets the guess button from goodInfo. A custom digit
 * keypad slides in and out by animating a bottom area between 50 dp and keyboardBottomOffset, and
 * keyboardShown tracks whether it is open for the back key and for recreation. Sharing opens a
 * bottom popup over a fading mask and shares only once the good's first image is in the public
 * cache, downloading it first when it is missing.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPageControl;
import com.dalbeto.control.JKPageControlCircleIndicator;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.adpater.AdBannerAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.bean.GoodInfo;
import com.calvedor.guess.config.ShareDispatcher;

import java.util.ArrayList;

public class GSGoodDetailActivity extends GSBaseActivity {
    private JKImageView backButton;
    private LinearLayout errorStatus;
    JKViewSwitcher statusSwitcher;
    JKViewSwitcher bottomSwitcher;
    private JKViewSwitcher introduceSwitcher;
    JKPageControl adPager;
    /**
     * The same list object is handed to AdBannerAdapter in initViews, so filling this list changes
     * what the banner pager shows.
     */
    ArrayList goodImages = new ArrayList();
    AdBannerAdapter adapter;
    private JKPageControlCircleIndicator adIndicator;
    JKImageView qrcode;
    JKTextView goodName;
    TextView num;
    TextView numRemain;
    TextView price;
    TextView guessNum;
    JKTextView introduce;
    JKTextView webText;
    LinearLayout tipsLayout;
    TextView telephone;
    TextView telephone2;
    JKImageView telephoneIcon;
    JKEditText guessEdit;
    Button guessButton;
    View blackMask;
    private TextView leftText;
    private TextView rightText;
    LinearLayout webLayout;
    LinearLayout lifeLayout;
    LinearLayout sourceLayout;
    LinearLayout guessLayout;
    LinearLayout tabLayout;
    LinearLayout buyLayout;
    private LinearLayout businessDetailLayout;
    private LinearLayout normalDetailLayout;
    private LinearLayout randomLayout;
    private LinearLayout goLayout;
    TextView life;
    TextView life2;
    TextView sourceText;
    private JKImageView moreIcon;
    private JKImageView lifeMore;
    private JKImageView shareButton;
    TextView superName;
    TextView wechatName;
    TextView wechatId;
    TextView superIntro;
    private TextView tipsText;
    JKImageView closeKeyboard;
    private TextView clearButton;
    private Button buyButton;
    Button sourceButton;
    private LinearLayout telephoneLayout;
    /**
     * The ten keypad TextViews, added in the order tvNumber0 to tvNumber9, so a view's index
     * equals its digit; initListeners relies on this by passing the index to DigitClickListener.
     */
    private ArrayList numberViews = new ArrayList();
    String goodId = "";
    GoodInfo goodInfo = new GoodInfo();
    GoodBean shareInfo = new GoodBean();
    /**
     * Set to 1 or 2 in onActivityResult just before the share popup opens, depending on which
     * request code came back.
     */
    int shareType = 0;
    /**
     * True while the keypad is open; showKeyboard skips its animation when this is already true,
     * and onBackPressed closes the keypad instead of the page while it is set.
     */
    private boolean keyboardShown = false;
    private final int MODE_NORMAL = 0;
    private final int MODE_BUSINESS = 1;
    private final int MODE_OTHER = 2;
    /**
     * Height of the open keypad area, computed in initViews from the key size; it is also the
     * bottom margin of the close-keypad button.
     */
    private int keyboardBottomOffset = 0;
    private final int keyboardMinOffset = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set if the base class runs initViews,
        // initData or initListeners during that call.
        goodId = this.getIntent().getStringExtra("ID");

        // On recreation the saved login is written back to SessionManager, and the saved id and
        // keypad state replace the intent values.
        if (savedInstanceState != null) {
            boolean isLogin = savedInstanceState.getBoolean("Login", false);
            if (isLogin) {
                SessionManager.getInstance().saveLogin(savedInstanceState.getString("User"), savedInstanceState.getString("Password"), savedInstanceState.getString("Token"));
            }

            this.goodId = savedInstanceState.getString("ID");
            this.keyboardShown = savedInstanceState.getBoolean("Keyboard");
        }

        // Runs last, after goodId, the session and keyboardShown have been restored.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        int itemSize;
        this.setContentView(R.layout.guess_gooddetailactivity);
        this.backButton = (JKImageView) this.findViewById(R.id.jkivBack);
        this.errorStatus = (LinearLayout) this.findViewById(R.id.vlErrorStatus);
        this.statusSwitcher = (JKViewSwitcher) this.findViewById(R.id.jkvsStatus);
        this.bottomSwitcher = (JKViewSwitcher) this.findViewById(R.id.jkvsBottom);
        this.introduceSwitcher = (JKViewSwitcher) this.findViewById(R.id.jkvsIntroduce);
        this.qrcode = (JKImageView) this.findViewById(R.id.jkivQrcode);
        this.adPager = (JKPageControl) this.findViewById(R.id.jkpcAD);
        this.adIndicator = (JKPageControlCircleIndicator) this.findViewById(R.id.jkpciAD);
        this.goodName = (JKTextView) this.findViewById(R.id.jktvGoodName);
        this.num = (TextView) this.findViewById(R.id.tvNum);
        this.numRemain = (TextView) this.findViewById(R.id.tvNumRemain);
        this.price = (TextView) this.findViewById(R.id.tvPirce);
        this.guessNum = (TextView) this.findViewById(R.id.tvGuessNum);
        this.introduce = (JKTextView) this.findViewById(R.id.jktvIntroduce);
        this.webText = (JKTextView) this.findViewById(R.id.jktvWeb);
        this.tipsLayout = (LinearLayout) this.findViewById(R.id.vlTips);
        this.telephone = (TextView) this.findViewById(R.id.tvTelephone);
        this.telephone2 = (TextView) this.findViewById(R.id.tvTelephone2);
        this.telephoneIcon = (JKImageView) this.findViewById(R.id.jkivTelephone);
        this.guessEdit = (JKEditText) this.findViewById(R.id.jketGuess);
        this.guessButton = (Button) this.findViewById(R.id.cbGuess);
        this.blackMask = this.findViewById(R.id.vBlack);
        this.leftText = (TextView) this.findViewById(R.id.tvLeft);
        this.rightText = (TextView) this.findViewById(R.id.tvRight);
        this.webLayout = (LinearLayout) this.findViewById(R.id.vlWeb);
        this.moreIcon = (JKImageView) this.findViewById(R.id.jkivMore);
        this.life = (TextView) this.findViewById(R.id.tvLife);
        this.life2 = (TextView) this.findViewById(R.id.tvLife2);
        this.lifeLayout = (LinearLayout) this.findViewById(R.id.vlLife);
        this.sourceLayout = (LinearLayout) this.findViewById(R.id.vlSource);
        this.sourceText = (TextView) this.findViewById(R.id.tvSource);
        this.sourceButton = (Button) this.findViewById(R.id.cbSource);
        this.buyButton = (Button) this.findViewById(R.id.cbBuy);
        this.tipsText = (TextView) this.findViewById(R.id.tvTips);
        this.guessLayout = (LinearLayout) this.findViewById(R.id.vlGuess);
        this.lifeMore = (JKImageView) this.findViewById(R.id.jkivLifeMore);
        this.shareButton = (JKImageView) this.findViewById(R.id.jkivShare);
        this.randomLayout = (LinearLayout) this.findViewById(R.id.vlRandom);
        this.clearButton = (TextView) this.findViewById(R.id.tvClear);
        this.buyLayout = (LinearLayout) this.findViewById(R.id.vlBuy);
        this.normalDetailLayout = (LinearLayout) this.findViewById(R.id.vlNormalDetail);
        this.businessDetailLayout = (LinearLayout) this.findViewById(R.id.vlBusinessDetail);
        this.goLayout = (LinearLayout) this.findViewById(R.id.vlGo);
        this.wechatName = (TextView) this.findViewById(R.id.tvWechatName);
        this.wechatId = (TextView) this.findViewById(R.id.tvWechatID);
        this.telephoneLayout = (LinearLayout) this.findViewById(R.id.vlTelephone);
        this.superName = (TextView) this.findViewById(R.id.tvSuperName);
        this.superIntro = (TextView) this.findViewById(R.id.tvSuperIntro);
        this.tabLayout = (LinearLayout) this.findViewById(R.id.vlTab);
        this.closeKeyboard = (JKImageView) this.findViewById(R.id.jkivCloseKeyboard);
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber0));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber1));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber2));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber3));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber4));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber5));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber6));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber7));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber8));
        this.numberViews.add((TextView) this.findViewById(R.id.tvNumber9));
        // Keypad keys are square, six per screen row
        itemSize = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(5.0F)) / 6;

        // Every digit key gets the same square size; for example, with a 1080 px wide screen and
        // DipToPx(5) returning 15, each side is (1080 - 15) / 6 = 177 px.
        for (int size = 0; size < this.numberViews.size(); ++size) {
            ViewGroup.LayoutParams params = ((TextView) this.numberViews.get(size)).getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            ((TextView) this.numberViews.get(size)).setLayoutParams(params);
        }

        // The random and clear keys reuse the digit key size, so they line up with the digits.
        ViewGroup.LayoutParams params = this.randomLayout.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        this.randomLayout.setLayoutParams(params);
        params = this.clearButton.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        this.clearButton.setLayoutParams(params);
        // The open keypad height covers two rows of keys plus 51 dp; with 177 px keys and
        // DipToPx(51) returning 153, it is 153 + 354 = 507 px.
        this.keyboardBottomOffset = JKConvert.DipToPx(51.0F) + itemSize * 2;
        this.adapter = new AdBannerAdapter(this, this.goodImages, this.adPager);
        // Banner keeps a 1080x900 aspect ratio
        itemSize = (int) ((float) JKSystem.GetScreenOrientation(1).x / 1080.0F * 900.0F);
        // The banner spans the full screen width; a 720 px wide screen gives 720 / 1080 * 900 =
        // 600 px of height.
        this.adPager.setLayoutParams(new FrameLayout.LayoutParams(JKSystem.GetScreenOrientation(1).x, itemSize));
        this.adPager.setAutoFlowing(true);
        this.adPager.setAdapter(this.adapter);
        this.adPager.setFlowIndicator(this.adIndicator);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail request starts before the layout adjustments below, and its callback updates
        // the views later.
        this.loadDetail();
        // The guess area starts at its closed height of 50 dp, which is the first value
        // showKeyboard animates from.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.guessLayout.getLayoutParams();
        params.height = JKConvert.DipToPx(50.0F);
        this.guessLayout.setLayoutParams(params);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.closeKeyboard.getLayoutParams();
        layoutParams.bottomMargin = this.keyboardBottomOffset;
        this.closeKeyboard.setLayoutParams(layoutParams);
        // The restored flag is cleared first because showKeyboard does nothing while keyboardShown
        // is already true; without the reset the keypad would not reopen after recreation.
        if (this.keyboardShown) {
            this.keyboardShown = false;
            this.showKeyboard();
        }
        this.selectTab(0);
        this.bottomSwitcher.showChild(0);
    }

    /**
     * Every finish, including the ones from onBackPressed and onActivityResult, goes through the
     * base class slide-right exit.
     */
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        this.backButton.setOnClickListener(new FinishClickListener2(this));
        this.errorStatus.setOnClickListener(new UpdateClickListener(this));
        this.webText.setOnClickListener(new ProductDetailClickListener(this));
        this.telephoneIcon.setOnClickListener(new DialPhoneClickListener(this));
        this.guessEdit.setOnKeyListener(new EnterKeyPressListener(this));
        this.guessButton.setOnClickListener(new GuessSubmitClickListener(this));
        this.moreIcon.setOnClickListener(new ShareMenuClickListener2(this));
        this.tipsLayout.setOnClickListener(new LifeTipDismissListener(this));
        this.lifeMore.setOnClickListener(new LifeDialogOpenListener(this));
        this.sourceButton.setOnClickListener(new ForwardClickListener(this));
        this.buyButton.setOnClickListener(new BuyClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.guessEdit.setOnTouchListener(new TouchReleaseListener(this));
        this.randomLayout.setOnClickListener(new IncrementClickListener(this));
        this.clearButton.setOnClickListener(new ClearClickListener(this));

        // Each key's listener gets its index, which is its digit because of the order in
        // numberViews.
        for (int i = 0; i < this.numberViews.size(); ++i) {
            ((TextView) this.numberViews.get(i)).setOnClickListener(new DigitClickListener(this, i));
        }

        this.businessDetailLayout.setOnClickListener(new StepUpClickListener(this));
        this.normalDetailLayout.setOnClickListener(new StepDownClickListener(this));
        this.goLayout.setOnClickListener(new ShowPopupClickListener(this));
        this.telephoneLayout.setOnClickListener(new ProxyClickListener(this));
        this.closeKeyboard.setOnClickListener(new RevealClickListener(this));
    }

    /**
     * The back key first closes an open keypad; only a second press with the keypad closed leaves
     * the page.
     */
    public void onBackPressed() {
        if (this.keyboardShown) {
            this.hideKeyboard();
        } else {
            this.finish();
        }

    }

    /**
     * Mode 0 selects the normal detail tab and shows the first introduce child, and mode 1 selects
     * the business tab and shows the second; any other value changes nothing.
     */
    void selectTab(int mode) {
        switch (mode) {
            case 0:
                this.normalDetailLayout.setSelected(true);
                this.businessDetailLayout.setSelected(false);
                this.introduceSwitcher.showChild(0);
                break;
            case 1:
                this.normalDetailLayout.setSelected(false);
                this.businessDetailLayout.setSelected(true);
                this.introduceSwitcher.showChild(1);
        }

    }

    /**
     * The status switcher moves to its fourth child before the request is sent, and
     * GoodDetailCallback receives the result for the current goodId.
     */
    final void loadDetail() {
        this.statusSwitcher.showChild(3);
        RequestFactory.buildGoodsDetailRequest(new GoodDetailCallback(this), this.goodId);
    }

    /**
     * The range labels show prePrice and nextPrice on either side of the guess field, and the
     * button state is then picked in a fixed priority: isGuess, then goodsStatus 1, then
     * resultFlag, then the remaining chances.
     */
    final void refreshGuessState() {
        this.leftText.setText(JKConvert.toString(this.goodInfo.prePrice) + "≤");
        this.rightText.setText("≤" + JKConvert.toString(this.goodInfo.nextPrice));
        // When isGuess is set, the field and range labels are hidden, the tips text is shown, and
        // the button stays enabled with the prize label.
        if (this.goodInfo.isGuess) {
            this.leftText.setVisibility(View.GONE);
            this.rightText.setVisibility(View.GONE);
            this.guessEdit.setVisibility(View.GONE);
            this.tipsText.setVisibility(View.VISIBLE);
            this.guessButton.setEnabled(true);
            this.guessButton.setText("领取奖品");
        } else if (this.goodInfo.goodsStatus == 1) {
            this.guessButton.setEnabled(false);
            this.guessButton.setText("竞猜结束");
        } else {
            this.guessButton.setEnabled(true);
            if (this.goodInfo.resultFlag) {
                this.guessButton.setText("竞猜结果");
            } else {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    // A guest who already guessed this good today has no chances left
                    com.dalbeto.config.ConfigFile configFile = new com.dalbeto.config.ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
                    // An empty entry means no recorded guess for this good. Otherwise the stored
                    // long and the current millisecond time go through the same conversion and
                    // their days (yyyy-MM-dd) must match.
                    String lastGuess = configFile.get(this.goodId);
                    // A guest's guess today is checked by comparing the first ten characters of
                    // both formatted times; for example, a stored time and the current time that
                    // both format with the same yyyy-MM-dd prefix count as the same day.
                    if (!lastGuess.equals("") && com.dalbeto.algorithm.DateFormatter.format(false, JKConvert.toLong(lastGuess)).substring(0, 10).equals(com.dalbeto.algorithm.DateFormatter.format(false, System.currentTimeMillis()).substring(0, 10))) {
                        // Zeroing count and clearing flag makes a guest who already guessed today
                        // fall through to the last branch and get the login label.
                        this.goodInfo.count = 0;
                        this.goodInfo.flag = false;
                    }
                }

                // Remaining chances come first and are shown in the label, for example a count of
                // 3 gives the label with (3); otherwise flag, then login state, choose the label.
                if (this.goodInfo.count > 0) {
                    this.guessButton.setText("竞猜(" + this.goodInfo.count + ")");
                } else if (this.goodInfo.flag) {
                    this.guessButton.setText("兑换积分");
                } else if (SessionManager.getInstance().isLoggedIn()) {
                    this.guessButton.setText("竞猜结果");
                } else {
                    this.guessButton.setText("登录再猜");
                }
            }
        }

    }

    /**
     * The popup is inflated for each call; its two share rows and the cancel text all receive the
     * same PopupWindow so that each of them can dismiss it.
     */
    final void showSharePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.guess_shareselectholder, null);
        LinearLayout vlFriend = (LinearLayout) view.findViewById(R.id.vlFriend);
        LinearLayout vlQzone = (LinearLayout) view.findViewById(R.id.vlQzone);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup is full width and as tall as
        // its content.
        PopupWindow popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that touches outside the popup can dismiss it together
        // with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopwindowBottom);
        vlFriend.setOnClickListener(new DismissPopupShareListener(this, popupWindow));
        vlQzone.setOnClickListener(new DismissPopupShareListener2(this, popupWindow));
        tvCancel.setOnClickListener(new DismissPopupClickListener2(this, popupWindow));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // Gravity 80 is BOTTOM, so the popup sits at the bottom of the window, and the mask fades
        // in at the same time.
        popupWindow.showAtLocation(this.statusSwitcher, 80, 0, 0);
        this.fadeInMask();
    }

    /**
     * Without images a toast is shown and nothing is shared; otherwise the cached copy of the
     * first image is used directly or downloaded first.
     */
    void share(int mode) {
        String path;
        if (this.shareInfo.images.size() == 0) {
            ToastUtils.showToast("暂无分享信息", 1);
        } else if (this.isShareImageCached()) {
            // The cache name joins the good id with the first image's extension; for example, id
            // 12 and image /pics/a.jpg give Share/12.jpg in the public cache path.
            path = JKFile.GetPublicCachePath() + "/Share/" + this.goodId + ((String) this.shareInfo.images.get(0)).substring(((String) this.shareInfo.images.get(0)).lastIndexOf("."));
            // Mode 2 links to moreUrl when spId2 is "5" and to weShareUrl otherwise, and every
            // other mode uses a fixed address.
            ShareDispatcher.share(mode, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + this.shareInfo.goodsName + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", path, mode == 2 ? (this.shareInfo.spId2.equals("5") ? this.shareInfo.moreUrl : this.shareInfo.weShareUrl) : "http://www.share-site.example/", new ShareResultCallback2(this));
        } else {
            // Download the share image first, then share once it is cached
            path = JKFile.GetPublicCachePath() + "/Share/" + this.goodId + ((String) this.shareInfo.images.get(0)).substring(((String) this.shareInfo.images.get(0)).lastIndexOf("."));
            this.showMessage("正在分享...");
            com.dalbeto.download.HttpRequest request = new com.dalbeto.download.HttpRequest();
            // The image path is relative and is joined to the API base URL; GoodShareListener gets
            // the mode and save path so it can continue the share after the download.
            request.setMethodAndUrl("Get", RequestFactory.getBaseUrl() + (String) this.shareInfo.images.get(0));
            request.setSavePath(path);
            request.execute(new GoodShareListener(this, mode, path));
        }

    }

    /**
     * Builds the same cache path as share() and checks whether that file exists; it expects at
     * least one image in shareInfo.
     */
    private boolean isShareImageCached() {
        return JKFile.IsExists(JKFile.GetPublicCachePath() + "/Share/" + this.goodId + ((String) this.shareInfo.images.get(0)).substring(((String) this.shareInfo.images.get(0)).lastIndexOf(".")));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK, so the results of requests 0, 1 and 2 are handled only when the started
        // screen reports success.
        if (resultCode == -1 && requestCode == 0) {
            // Request 0 returns an Action extra: Back closes this page, Share opens the popup with
            // share type 1, and Update reloads the detail and closes the soft keyboard.
            String result = data.getStringExtra("Action");
            if (result.equals("Back")) {
                this.finish();
            } else if (result.equals("Share")) {
                this.shareType = 1;
                this.showSharePopup();
            } else if (result.equals("Update")) {
                this.loadDetail();
                JKSystem.CloseKeyboard(this.guessEdit);
            }
        } else if (resultCode == -1 && requestCode == 1) {
            this.loadDetail();
            JKSystem.CloseKeyboard(this.guessEdit);
        } else if (resultCode == -1 && requestCode == 2) {
            this.shareType = 2;
            this.showSharePopup();
        }

    }

    /**
     * The banner adapter's images are recycled only if initViews created the adapter.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            this.adapter.recycleImages();
        }

    }

    /**
     * Writes the keys that onCreate reads back; the credentials are stored only while logged in,
     * matching the Login flag that onCreate checks.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("Login", SessionManager.getInstance().isLoggedIn());
        if (SessionManager.getInstance().isLoggedIn()) {
            outState.putString("User", SessionManager.getInstance().getUsername());
            outState.putString("Password", SessionManager.getInstance().getPassword());
            outState.putString("Token", SessionManager.getInstance().getToken());
        }

        outState.putBoolean("Keyboard", this.keyboardShown);
        outState.putString("ID", this.goodId);
    }

    /**
     * Animates 0 to 1 over 200 ms and hands each value to AlphaUpdateListener; fadeOutMask runs
     * the same curve backwards.
     */
    private void fadeInMask() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new AlphaUpdateListener(this));
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    final void fadeOutMask() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new AlphaUpdateListener2(this));
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * Grows the bottom area from 50 dp to keyboardBottomOffset over 200 ms;
     * ShowOnAnimationEndListener receives the animation's lifecycle events.
     */
    final void showKeyboard() {
        if (!this.keyboardShown) {
            this.keyboardShown = true;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{JKConvert.DipToPx(50.0F), this.keyboardBottomOffset});
            valueAnimator.setDuration(200L);
            valueAnimator.addUpdateListener(new ContentHeightUpdateListener(this));
            valueAnimator.addListener(new ShowOnAnimationEndListener(this));
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }
    }

    /**
     * Unlike showKeyboard there is no guard, so calling it while closed still runs the shrink
     * animation; the close button is hidden at once, not when the animation ends.
     */
    final void hideKeyboard() {
        this.keyboardShown = false;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{this.keyboardBottomOffset, JKConvert.DipToPx(50.0F)});
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new ViewHeightUpdateListener(this));
        this.closeKeyboard.setVisibility(View.GONE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }
}
