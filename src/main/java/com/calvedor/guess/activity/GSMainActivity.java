/*
 * Builds the main screen: a three-page pager (guess list, share page and full-collect list) with a
 * tab indicator, plus a slide menu that holds the user center. Each list is loaded through a
 * RequestFactory builder that is handed a callback object holding this activity. The callbacks and
 * the listener objects get back into the activity through the static bridge methods and the
 * package-visible fields, and they fill the shared data lists that the adapters are bound to. The
 * load methods take a last code: 0 is a first load that shows the loading child, and 1 is a
 * refresh that resets the page counter. The other lifecycle methods use fields that initViews
 * assigns, so initViews has to run before them.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.config.JKSystem;
import com.dalbeto.config.PreferenceStore;
import com.dalbeto.control.DialogUtils;
import com.dalbeto.control.JKGridView;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPageControlCircleIndicator;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewPager;
import com.dalbeto.control.JKViewPagerTabIndicator;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.app.AppContext;
import com.dalbeto.crash.CrashHandler;
import com.calvedor.R;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.adpater.BannerAdapter;
import com.calvedor.guess.adpater.ClassifyAdapter;
import com.calvedor.guess.adpater.FullCollectAdapter;
import com.calvedor.guess.adpater.GSMainAdapter;
import com.calvedor.guess.adpater.RankAdapter;
import com.calvedor.guess.adpater.RecyclableAdapter;
import com.calvedor.guess.adpater.ShareSystemAdapter;
import com.calvedor.guess.adpater.ShareholderAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.bean.ItemList;
import com.calvedor.guess.bean.TypeOneBean;
import com.calvedor.guess.bean.TypeThreeBean;
import com.calvedor.guess.bean.TypeTwoBean;
import com.calvedor.guess.bean.TypedBean;
import com.calvedor.guess.config.CityRepository;
import com.calvedor.guess.config.SelectionState;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.control.GSGoodListView;
import com.calvedor.guess.control.GSMainPagecontrol;
import com.calvedor.guess.control.GSMainSlide;
import com.calvedor.guess.control.GSNormalListView;

import java.util.ArrayList;

//继承基类
public class GSMainActivity extends GSBaseActivity {
    //排行榜中自己的信息布局
    LinearLayout myselfLayout;
    /**
     * Set in initViews from the activity layout and left package-visible so the listener and
     * callback objects can reach it.
     */
    LinearLayout centerLayout;
    //登录按钮布局对象
    private LinearLayout loginLayout;
    //我的中个人信息布局对象
    private LinearLayout userLayout;
    //我的个人设置布局对象
    private LinearLayout settingLayout;
    //用户中心布局对象
    private LinearLayout userCenterLayout;
    //我的记录布局对象
    private LinearLayout recordLayout;
    //我的竞猜布局对象
    private LinearLayout myGuessLayout;
    //消息布局对象
    private LinearLayout messageLayout;
    //推广布局对象
    private LinearLayout promoteLayout;
    //我的满员开奖列表项布局
    private LinearLayout myFullListLayout;
    //新消息提示视图
    View newTipsView;
    //满员开奖商品列表控件
    GSGoodListView fullCollectList;
    //晒奖品--自定义商品列表控件
    GSGoodListView customShareList;
    //晒奖品--系统商品列表控件
    GSGoodListView systemShareList;
    //网络异常布局对象
    private LinearLayout fullErrorLayout;
    //网络加载状态切换器对象
    JKViewSwitcher fullStatusSwitcher;
    //下拉刷新控件对象
    JKPullToRefresh fullRefresh;
    //满员开奖列表适配器对象
    FullCollectAdapter fullAdapter;
    //排行榜列表控件对象
    private GSNormalListView rankList;
    //下拉刷新控件对象
    JKPullToRefresh customRefresh;
    //下拉刷新控件对象
    JKPullToRefresh systemRefresh;
    //下拉刷新控件对象
    JKPullToRefresh rankRefresh;
    //排名文本对象
    TextView rankTextView;
    //竞猜次数文本对象
    TextView guessNumTextView;
    //奖品信息文本对象
    TextView prizeInfoText;
    //时间文本对象
    TextView timeText;
    private Button customButton;
    private Button systemButton;
    private Button rankButton;
    /**
     * Page counter for the custom share list. loadCustomShare resets it to 1 on a first load or a
     * refresh, and any other last value keeps it as it is.
     */
    int customPage;
    /**
     * Page counter for the system share list, reset by loadSystemShare under the same rule as
     * customPage.
     */
    int systemPage;
    ShareholderAdapter customAdapter;
    ShareSystemAdapter systemAdapter;
    RankAdapter rankAdapter;
    GSMainSlide slideMenu;
    JKViewPager mainPager;
    private GSMainAdapter mainPagerAdapter;
    TextView titleText;
    TextView accountText;
    private JKTextView locationText;
    FrameLayout guessTab;
    FrameLayout shareTab;
    FrameLayout fullTab;
    private JKViewPagerTabIndicator tabIndicator;
    private JKImageView bannerImage;
    JKImageView avatarImage;
    JKImageView bgImage;
    private JKImageView shareImage;
    JKImageView rankImage;
    JKViewSwitcher centerSwitcher;
    JKViewSwitcher rightIconSwitcher;
    JKViewSwitcher rankSwitcher;
    private JKViewSwitcher selectSwitcher;
    JKViewSwitcher customSwitcher;
    JKViewSwitcher systemSwitcher;
    private LinearLayout customErrorLayout;
    private LinearLayout systemErrorLayout;
    private LinearLayout rankErrorLayout;
    //满员开奖数据列表
    ArrayList fullList = new ArrayList();
    /**
     * Holds the three pager pages in the same order as tabTitles, so pager position 0 is the guess
     * page, 1 is the share page and 2 is the full-collect page.
     */
    private ArrayList pageViews = new ArrayList();
    /**
     * Holds every product image that fillSections creates. The next fillSections call clears those
     * images before it drops the old rows.
     */
    private ArrayList bannerViews = new ArrayList();
    /**
     * Holds the banner and category adapters that fillSections creates. Each one is cast to
     * RecyclableAdapter and recycled when the guess page is rebuilt, so every entry added here
     * must implement that type.
     */
    private ArrayList adHolders = new ArrayList();
    //自定义晒奖品数据列表
    ArrayList customData = new ArrayList();
    //系统晒奖品数据列表
    ArrayList systemData = new ArrayList();
    //排行数据列表
    ArrayList rankData = new ArrayList();
    //满员开奖页码
    int page;
    //每页显示条目数
    private final int pageSize;

    /**
     * Both counters start here. page starts at 1, and pageSize stays 10 for every paged request:
     * full collect, custom share and system share.
     */
    public GSMainActivity() {
        page = 1;
        pageSize = 10;
    }

    /**
     * Indexed by pager position. initData reads mainPager.getCurrentItem() to choose the title,
     * and GSMainAdapter gets the same array for the tab labels.
     */
    final String[] tabTitles = {"猜中拿走", "晒奖品", "满员开奖"};

    //http请求处理
    void loadFullCollect(int last) {
        //首次加载时显示加载状态
        if(last == 0) {
            fullStatusSwitcher.showChild(3);
        }
        //刷新时重置页码
        if (last == 0 || last == 1) {
            page = 1;
        }
        // The callback also gets last, so it can tell a first load, a refresh and any other load
        // apart. Only codes 0 and 1 reset page before the request is sent.
        RequestFactory.buildFullMemberList2Request(new GoodListCallback(this, last), page, pageSize);
    }

    /**
     * Unlike the other loaders, this one keeps no page counter and gets its views as parameters.
     * The guess page views are locals of createGuessView, so the listeners there keep their own
     * references and pass them back through loadGuessListOf.
     */
    void loadGuessList(int last, JKViewSwitcher statusSwitcher, LinearLayout mainList, JKPullToRefresh refresh) {
        if(last == 0) {
            statusSwitcher.showChild(3);
        }
        //http请求调用
        RequestFactory.buildIndexRequest(new GoodListLoadCallback2(this, mainList, last, statusSwitcher, refresh));
    }

    /**
     * Static bridge that lets the listener and callback classes reach updateTabState.
     */
    static void updateTabStateOf(GSMainActivity activity, int last) {
        activity.updateTabState(last);
    }

    /**
     * Static bridge to loadGuessList, passing through the views that belong to the
     * guess page.
     */
    static void loadGuessListOf(GSMainActivity activity, int last, JKViewSwitcher statusSwitcher, LinearLayout mainList,
            JKPullToRefresh refresh) {
        activity.loadGuessList(last, statusSwitcher, mainList, refresh);
    }

    //切换晒奖品子页面
    private void updateTabState(int last) {
        // Shows the sub-page with the same index and disables only its button, so the three
        // buttons act like a radio group. For example, last 1 shows child 1 and disables only
        // systemButton. A value outside 0 to 2 still switches the child but leaves every button as
        // it was.
        selectSwitcher.showChild(last);
        switch (last) {
            case 0:
                customButton.setEnabled(false);
                systemButton.setEnabled(true);
                rankButton.setEnabled(true);
                return;
            case 1:
                customButton.setEnabled(true);
                systemButton.setEnabled(false);
                rankButton.setEnabled(true);
                return;
            case 2:
                customButton.setEnabled(true);
                systemButton.setEnabled(true);
                rankButton.setEnabled(false);
                return;
            default:
                return;
        }
    }

    //http请求处理
    final void loadCustomShare(int last) {
        // This check runs before the page reset, so a first load both shows the loading child and
        // starts from page 1.
        if(last == 0) {
            customSwitcher.showChild(3);
        }
        if(last==0 || last==1) {
            customPage = 1;
        }
        // The custom and system share lists use the same request builder. They differ only in the
        // callback class, the page counter and the final argument, 2 here and 1 in
        // loadSystemShare.
        RequestFactory.buildShowTimeListRequest(new MainListLoadCallback(this, last), customPage, pageSize, 2);
    }

    /**
     * Mirrors loadCustomShare but works with systemSwitcher, systemPage and MainListSyncCallback.
     */
    final void loadSystemShare(int last) {
        if(last == 0) {
            systemSwitcher.showChild(3);
        }
        if(last==0 || last==1) {
            systemPage = 1;
        }
        RequestFactory.buildShowTimeListRequest(new MainListSyncCallback(this, last),
                systemPage, pageSize, 1);
    }

    /**
     * The rank list has no page counter, so every load sends the same request and only the loading
     * child depends on last.
     */
    final void loadRank(int last) {
        if(last == 0) {
            rankSwitcher.showChild(3);
        }
        // The request carries no page or page size, unlike the two share loaders.
        RequestFactory.buildGuessRecordListRequest(new MainUserInfoCallback(this, last));
    }

    /**
     * Static bridge to loadFullCollect. The same last codes apply: 0 is the first load
     * and 1 is a refresh.
     */
    static void loadFullCollectOf(GSMainActivity activity, int last) {
        activity.loadFullCollect(last);
    }

    //自动登录请求处理
    private void loadUserCenter() {
        // When the session has a saved login, the stored username and password are sent again and
        // MainInfoCallback handles the reply. Otherwise child 0 is shown, which is the same child
        // onResume shows for a logged-out user.
        SessionManager session = SessionManager.getInstance();
        if (session.loadLogin()) {
            RequestFactory.buildLoginRequest(new MainInfoCallback(this, session), session.getUsername(), session.getPassword());
        } else {
            centerSwitcher.showChild(0);
        }
    }

    /**
     * The update check reads only stored preference values and makes no request here. If
     * GUESS_UPDATE_VERSIONCODE is empty, nothing is shown.
     */
    private void checkUpdate() {
        int currentVersionCode = JKSystem.GetVersionCode();
        if (!PreferenceStore.getString("GUESS_UPDATE_VERSIONCODE").equals("")) {
            //更新版本
            int updateVersionCode = JKConvert.toInt(PreferenceStore.getString("GUESS_UPDATE_VERSIONCODE"));
            int ignoreVersionCode = PreferenceStore.getInt("GUESS_UPDATE_IGNORE");
            // The dialog appears only when the stored version beats both the installed version and
            // the ignored one. For example, with current 12, update 14 and ignore 14 nothing is
            // shown, while ignore 13 shows it.
            if (updateVersionCode > currentVersionCode && updateVersionCode > ignoreVersionCode) {
                // When GUESS_UPDATE_FORCE equals "1", the negative button gets the exit label.
                // Either way the negative button uses ForceUpdateDialogListener.
                DialogUtils.showDialog(this,
                        "检测到新版本" + PreferenceStore.getString("GUESS_UPDATE_VERSIONNAME"),
                        PreferenceStore.getString("GUESS_UPDATE_DESCRIBE"),
                        "马上升级", new LogoutDialogListener(this),
                        PreferenceStore.getString("GUESS_UPDATE_FORCE").equals("1") ? "退出" : "暂不升级",
                        new ForceUpdateDialogListener(this));
            }
        }
    }
    //创建ViewPager类中的猜中拿走子页面视图
    private View createGuessView() {
        // Inflates the guess page and starts its first load right away, before the page is
        // attached to the pager.
        View guessPage = getLayoutInflater().inflate(R.layout.guess_fragment, null);
        final LinearLayout mainList = (LinearLayout) guessPage.findViewById(R.id.vlMainlist);
        final JKPullToRefresh refresh = (JKPullToRefresh) guessPage.findViewById(R.id.jkptrRefresh);
        refresh.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        final JKViewSwitcher statusSwitcher = (JKViewSwitcher) guessPage.findViewById(R.id.jkvsStatus);
        LinearLayout error = (LinearLayout) guessPage.findViewById(R.id.vlErrorStatus);
        //商品数据列表展示
        loadGuessList(0, statusSwitcher, mainList, refresh);
        //下拉刷新监听器
        refresh.setOnRefreshListener(new SwipeRefreshSwitcherListener(this, statusSwitcher, mainList, refresh));
        //重试监听器
        error.setOnClickListener(new TabRefreshClickListener(this, statusSwitcher, mainList, refresh));
        //返回页面视图
        return guessPage;
    }
    //创建ViewPager类中的晒奖品子页面视图
    private View createShareView() {
        // The custom, system and rank sub-pages each use the ids gsglList, vlErrorStatus and
        // jkptrRefresh. Each lookup is scoped to its own switcher so that the same id finds the
        // right view.
        View sharePage = getLayoutInflater().inflate(R.layout.guess_sharefragment, null);
        customButton = (Button) sharePage.findViewById(R.id.cbCustom);
        systemButton =  (Button) sharePage.findViewById(R.id.cbSystem);
        rankButton =  (Button) sharePage.findViewById(R.id.cbRank);
        selectSwitcher = (JKViewSwitcher) sharePage.findViewById(R.id.jkvsSelect);
        prizeInfoText = (TextView) sharePage.findViewById(R.id.tvPrizeInfo);
        timeText = (TextView) sharePage.findViewById(R.id.tvTime);
        customSwitcher = (JKViewSwitcher) sharePage.findViewById(R.id.jkvsShareCustom);
        customShareList = (GSGoodListView) customSwitcher.findViewById(R.id.gsglList);
        customErrorLayout = (LinearLayout) customSwitcher.findViewById(R.id.vlErrorStatus);
        customRefresh = (JKPullToRefresh) customSwitcher.findViewById(R.id.jkptrRefresh);
        customRefresh.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        // Each adapter is bound to its shared data list, customData, systemData or rankData, which
        // the matching callback fills.
        customAdapter = new ShareholderAdapter(this, customData);
        customShareList.setAdapter(customAdapter);
        systemSwitcher = (JKViewSwitcher) sharePage.findViewById(R.id.jkvsShareSystem);
        systemShareList =  (GSGoodListView) systemSwitcher.findViewById(R.id.gsglList);
        systemErrorLayout =  (LinearLayout) systemSwitcher.findViewById(R.id.vlErrorStatus);
        systemRefresh =  (JKPullToRefresh) systemSwitcher.findViewById(R.id.jkptrRefresh);
        systemRefresh.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        systemAdapter = new ShareSystemAdapter(this, systemData);
        systemShareList.setAdapter(systemAdapter);
        rankSwitcher =  (JKViewSwitcher) sharePage.findViewById(R.id.jkvsShareRank);
        rankList = (GSNormalListView) rankSwitcher.findViewById(R.id.gsglList);
        rankErrorLayout = (LinearLayout) rankSwitcher.findViewById(R.id.vlErrorStatus);
        rankRefresh = (JKPullToRefresh) rankSwitcher.findViewById(R.id.jkptrRefresh);
        rankTextView = (TextView) rankSwitcher.findViewById(R.id.tvRank);
        guessNumTextView = (TextView) rankSwitcher.findViewById(R.id.tvGuessNum);
        rankImage = (JKImageView) rankSwitcher.findViewById(R.id.jkivUrl);
        myselfLayout = (LinearLayout) rankSwitcher.findViewById(R.id.vlMyself);
        rankRefresh.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        rankAdapter = new RankAdapter(this, rankData);
        rankList.setAdapter(rankAdapter);
        // Each button switches sub-pages through its own listener. Each sub-list also gets a
        // refresh listener, a retry click on its error layout and a list refresh listener.
        customButton.setOnClickListener(new TabFirstClickListener(this));
        systemButton.setOnClickListener(new TabSecondClickListener(this));
        rankButton.setOnClickListener(new TabThirdClickListener(this));
        customRefresh.setOnRefreshListener(new MainListRefreshListener(this));
        customErrorLayout.setOnClickListener(new MainFirstTabClickListener(this));
        customShareList.setRefreshListener(new MainThirdTabCallback(this));
        systemRefresh.setOnRefreshListener(new MainSecondListRefreshListener(this));
        systemErrorLayout.setOnClickListener(new MainSecondTabClickListener(this));
        systemShareList.setRefreshListener(new MainSecondTabCallback(this));
        rankRefresh.setOnRefreshListener(new MainThirdListRefreshListener(this));
        rankErrorLayout.setOnClickListener(new MainThirdTabClickListener(this));
        // The buttons must be assigned above before this call, because updateTabState enables and
        // disables them.
        updateTabState(0);
        // All three sub-lists load as soon as the page is built, not when their button is first
        // pressed.
        loadCustomShare(0);
        loadSystemShare(0);
        loadRank(0);
        //返回页面视图
        return sharePage;
    }
    //创建ViewPager类中的满员开奖子页面视图
    private View createFullCollectView() {
        //系统创建ViewPager子页面布局
        View fullPage = getLayoutInflater().inflate(R.layout.guess_fullcollectfragment, null);
        // Like the other pages, this one is inflated without a parent, and its views are looked up
        // inside the inflated page.
        fullCollectList = (GSGoodListView) fullPage.findViewById(R.id.gsglList);
        View fullCollectTip = getLayoutInflater().inflate(R.layout.guess_fullcollecttip, null);
        // The tip is added as a list header before the adapter is set, and it gets its own click
        // listener further down.
        fullCollectList.addHeaderView(fullCollectTip);
        fullErrorLayout = (LinearLayout) fullPage.findViewById(R.id.vlErrorStatus);
        fullStatusSwitcher = (JKViewSwitcher) fullPage.findViewById(R.id.jkvsStatus);
        fullRefresh = (JKPullToRefresh) fullPage.findViewById(R.id.jkptrRefresh);
        fullRefresh.setColorSchemes(R.color.refresh_red, R.color.refresh_white);
        //条目数据填充列表视图
        fullAdapter = new FullCollectAdapter(this, fullList);
        // fullList starts empty, and GoodListCallback fills it after loadFullCollect(0) sends the
        // first request.
        fullCollectList.setAdapter(fullAdapter);
        //加载满员开奖数据
        loadFullCollect(0);
        //说明条目监听绑定
        fullCollectTip.setOnClickListener(new FullMemberGuideClickListener(this));
        //下拉刷新监听器
        fullRefresh.setOnRefreshListener(new MainFourthListRefreshListener(this));
        //重试监听器
        fullErrorLayout.setOnClickListener(new MainFourthTabClickListener(this));
        fullCollectList.setRefreshListener(new MainFourthTabCallback(this));
        // Item clicks are handled by CollectItemClickListener, which gets this activity.
        fullCollectList.setOnItemClickListener(new CollectItemClickListener(this));
        //返回页面视图
        return fullPage;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // All lookups in the activity layout happen before the pages are created, so none of them
        // can pick up a view from a pager page.
        setContentView(R.layout.guess_mainactivity);
        //侧滑菜单对象
        slideMenu = (GSMainSlide) findViewById(R.id.gsmsSlide);
        //主内容区对象
        mainPager = (JKViewPager) findViewById(R.id.jkvpPager);
        tabIndicator = (JKViewPagerTabIndicator) findViewById(R.id.jkvptIndicator);
        titleText = (TextView) findViewById(R.id.tvTitle);
        bannerImage = (JKImageView) findViewById(R.id.jkivCenter);
        centerSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsCenterSwitcher);
        locationText = (JKTextView) findViewById(R.id.jktvLocation);
        centerLayout = (LinearLayout) findViewById(R.id.vlCenter);
        loginLayout = (LinearLayout) findViewById(R.id.vllogin);
        userLayout = (LinearLayout) findViewById(R.id.vlUser);
        accountText = (TextView) findViewById(R.id.tvAccount);
        settingLayout =  (LinearLayout) findViewById(R.id.vlSetting);
        // The rank page also uses R.id.jkivUrl. This lookup runs before the pager pages are created,
        // so it can only find the view in the activity layout.
        avatarImage = (JKImageView) findViewById(R.id.jkivUrl);
        bgImage =  (JKImageView) findViewById(R.id.jkivMainBg);
        newTipsView = findViewById(R.id.vNewTips);
        userCenterLayout = (LinearLayout) findViewById(R.id.vlUserCenter);
        recordLayout = (LinearLayout) findViewById(R.id.vlRecord);
        myGuessLayout = (LinearLayout) findViewById(R.id.vlMyGuess);
        myFullListLayout = (LinearLayout) findViewById(R.id.vlMyFullList);
        rightIconSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsRightIcon);
        shareImage = (JKImageView) findViewById(R.id.jkivShare);
        messageLayout = (LinearLayout) findViewById(R.id.vlMessage);
        guessTab = (FrameLayout) findViewById(R.id.vfGuess);
        fullTab = (FrameLayout) findViewById(R.id.vfFull);
        shareTab = (FrameLayout) findViewById(R.id.vfShare);
        promoteLayout = (LinearLayout) findViewById(R.id.vlPromote);
        //定义ViewPager待加载的子页面
        pageViews.add(createGuessView());
        // Creating each page also starts that page's first requests, so network loading begins
        // during initViews.
        pageViews.add(createShareView());
        pageViews.add(createFullCollectView());
        //slideMenu视图的初始化
        slideMenu.setBehindWidth(JKSystem.GetScreenOrientation(1).x / 6 * 5);
        slideMenu.setMode(0);
        slideMenu.setTouchModeBehind(1);
        //主内容区域数据的装载
        mainPagerAdapter = new GSMainAdapter(pageViews, tabTitles);
        mainPager.setOffscreenPageLimit(3);
        //ViewPager填充适配器方法设置
        mainPager.setAdapter(mainPagerAdapter);
        //绑定ViewPager指示器
        tabIndicator.setViewPager(mainPager);
    }

    //按条目类型生成首页视图: 1广告 2分类 3商品 4入口
    public void fillSections(LinearLayout list, ItemList items) {
        // Rebuilds the guess page from scratch. It first releases the images and adapters of the
        // previous build, then removes every row and adds new ones in the order of items.items.
        if (bannerViews != null) {
            for (int j = 0; j < bannerViews.size(); j++) {
                JKImageView tempImage = (JKImageView) bannerViews.get(j);
                if (tempImage != null) {
                    tempImage.clearImage();
                }
            }
            bannerViews.clear();
        }
        if (adHolders != null) {
            for (int j = 0; j < adHolders.size(); j++) {
                ((RecyclableAdapter) adHolders.get(j)).recycle();
            }
            adHolders.clear();
        }
        list.removeAllViews();
        // Each item is cast to TypedBean to read its type, then cast again to the bean class for
        // that type. An unknown type adds nothing.
        for (int i = 0; i<items.items.size();i++) {
            switch (((TypedBean)items.items.get(i)).type) {
                case 1:
                    TypeOneBean bean = (TypeOneBean) items.items.get(i);
                    //初始化布局资源
                    View adHolder = getLayoutInflater().inflate(R.layout.guess_mainadholder, null);
                    //广告数据栏视图控件对象
                    GSMainPagecontrol pagecontrol = (GSMainPagecontrol) adHolder.findViewById(R.id.gsmpAD);
                    JKPageControlCircleIndicator circleIndicator = (JKPageControlCircleIndicator)adHolder.findViewById(R.id.jkpciAD);
                    //广告适配器
                    BannerAdapter bannerAdapter = new BannerAdapter(this, bean.items, pagecontrol);
                    // The banner adapter is kept in adHolders so the next rebuild can recycle it.
                    adHolders.add(bannerAdapter);
                    // The banner cycles with 5000 when SelectionState.selectedIndex is 1 and with
                    // 15000 otherwise.
                    pagecontrol.startAutoFlow(SelectionState.selectedIndex == 1 ? 5000 : 15000);
                    // Scales the banner to the screen width at a 640:276 ratio. For a width of
                    // 1080 this gives 1080 / 640 * 276 = 465.75, which the cast truncates to 465.
                    int adHeight = (int) (JKSystem.GetScreenOrientation(1).x / 640.0f * 276.0f);
                    pagecontrol.setLayoutParams(new FrameLayout.LayoutParams(JKSystem.GetScreenOrientation(1).x, adHeight));
                    pagecontrol.setAutoFlowing(true);
                    pagecontrol.setAdapter(bannerAdapter);
                    pagecontrol.setFlowIndicator(circleIndicator);
                    bannerAdapter.notifyDataSetChanged();
                    pagecontrol.setOnItemClickListener(new BannerItemClickListener(this, bean));
                    list.addView(adHolder);
                    break;
                case 2:
                    TypeTwoBean gridBean = (TypeTwoBean) items.items.get(i);
                    View gridHolder = getLayoutInflater().inflate(R.layout.guess_classifyholder, null);
                    JKGridView gridGood = (JKGridView) gridHolder.findViewById(R.id.jkgvList);
                    ClassifyAdapter classifyAdapter = new ClassifyAdapter(this, gridBean.items);
                    gridGood.setAdapter(classifyAdapter);
                    adHolders.add(classifyAdapter);
                    classifyAdapter.notifyDataSetChanged();
                    gridGood.setOnItemClickListener(new CategoryItemClickListener(this, gridBean));
                    list.addView(gridHolder);
                    break;
                case 3:
                    TypeThreeBean beans = (TypeThreeBean) items.items.get(i);
                    // A type-3 item adds one row for each GoodBean it holds, and an empty item
                    // list adds no rows.
                    for (int a = 0;a < beans.items.size(); a++) {
                        GoodBean goodBean = (GoodBean) beans.items.get(a);
                        View good = getLayoutInflater().inflate(R.layout.guess_mainlistholder, null);
                        JKImageView goodImage = (JKImageView) good.findViewById(R.id.jkivGood);
                        JKTextView goodName = (JKTextView) good.findViewById(R.id.jktvGoodName);
                        TextView numText = (TextView) good.findViewById(R.id.tvNum);
                        TextView pirceText = (TextView) good.findViewById(R.id.tvPirce);
                        TextView unitText = (TextView) good.findViewById(R.id.tvUnit);
                        TextView guessText = (TextView) good.findViewById(R.id.tvGuessNum);
                        JKViewSwitcher bottomSwitcher = (JKViewSwitcher) good.findViewById(R.id.jkvsBottom);
                        goodImage.configure(Integer.valueOf(R.drawable.guess_defaultbg_all_0), Integer.valueOf(R.drawable.guess_defaultbg_all_0), 100, 200);
                        bannerViews.add(goodImage);
                        bottomSwitcher.showChild(0);
                        int width = JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(20.0f);
                        // The row width is the screen width minus 20 dp, and the height keeps a
                        // 1022:448 ratio. For example, with a screen width of 1080 and 60 px for
                        // 20 dp, the width is 1020 and the height is 1020 / 1022 * 448, about
                        // 447.1, truncated to 447.
                        goodImage.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (((float) width / 1022.0f) * 448.0f)));
                        // Only the first image path is used, with RequestFactory.getBaseUrl() in
                        // front. A bean with no images gets an empty string.
                        goodImage.setImageHttp(goodBean.images.size() > 0
                                ? RequestFactory.getBaseUrl() + (String) goodBean.images.get(0) : "");
                        pirceText.setText("￥" + JKConvert.toString(goodBean.marketPrice, 2));
                        unitText.setText("/" + goodBean.unit);
                        guessText.setText(JKConvert.toString(goodBean.guessNum) + "人次参加竞猜");
                        goodName.setText(goodBean.goodsName);
                        numText.setText("数量" + JKConvert.toString(goodBean.salesNum) + "/"
                                + JKConvert.toString(goodBean.ranks));
                        View.OnClickListener dbQuest = new RecommendGoodClickListener(this, goodBean);
                        good.setOnClickListener(dbQuest);
                        list.addView(good);
                    }
                    break;
                case 4:
                    // A type-4 item adds one entry row with five images, each with its own click
                    // listener. The row does not read the item's bean.
                    View entryHolder = getLayoutInflater().inflate(R.layout.guess_enterholder, null);
                    JKImageView entry1 = (JKImageView) entryHolder.findViewById(R.id.jkivWechatWeb);
                    JKImageView entry2 = (JKImageView) entryHolder.findViewById(R.id.jkivEasyGuess);
                    JKImageView entry3 = (JKImageView) entryHolder.findViewById(R.id.jkivDiscount);
                    JKImageView entry4 = (JKImageView) entryHolder.findViewById(R.id.jkivNormal);
                    JKImageView entry5 = (JKImageView) entryHolder.findViewById(R.id.jkivFull);
                    View.OnClickListener bcDeal = new BusinessCooperationClickListener(this);
                    entry1.setOnClickListener(bcDeal);
                    View.OnClickListener eDeal = new SuperGuessClickListener(this);
                    entry2.setOnClickListener(eDeal);
                    View.OnClickListener dDeal = new DiscountClickListener(this);
                    entry3.setOnClickListener(dDeal);
                    View.OnClickListener rTasl = new RealtimeGuessClickListener(this);
                    entry4.setOnClickListener(rTasl);
                    View.OnClickListener mDessl = new MainPromoteTabClickListener(this);
                    entry5.setOnClickListener(mDessl);
                    list.addView(entryHolder);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Nothing here runs unless AppContext.isReady() returns true. That includes the update
        // dialog, the auto login and the first title.
        if (AppContext.isReady()) {
            checkUpdate();
            loadUserCenter();
            slideMenu.attachViewPager(mainPager);
            centerSwitcher.showChild(0);
            // The title comes from tabTitles at the current pager position. The guess tab is then
            // marked selected whatever that position is.
            titleText.setText(tabTitles[mainPager.getCurrentItem()]);
            guessTab.setSelected(true);
            shareTab.setSelected(false);
            fullTab.setSelected(false);
        }
    }

    /**
     * Returns false when locationText has not been assigned yet, which is the case before
     * initViews runs. That way callers such as onResume can call it at any time without a null
     * check.
     */
    public boolean setLocationText(String text) {
        if (locationText != null) {
            locationText.setText(text);
            return true;
        }
        return false;
    }

    @Override
    protected void initListeners() {
        // The listeners are attached to views that initViews assigned, so this method depends on
        // initViews having run first.
        slideMenu.setBehindCanvasTransformer(new MenuCanvasTransformer(this));
        slideMenu.setAboveCanvasTransformer(new MenuScaleTransformer(this));
        tabIndicator.setOnPageChangeListener(new MainPageChangeListener(this));
        View.OnClickListener mrClick = new MainRetryClickListener(this);
        bannerImage.setOnClickListener(mrClick);
        View.OnClickListener lcClick = new LoginClickListener2(this);
        loginLayout.setOnClickListener(lcClick);
        View.OnClickListener oProfile = new OpenUserDataClick(this);
        userLayout.setOnClickListener(oProfile);
        View.OnClickListener oSett = new OpenSettingClick(this);
        settingLayout.setOnClickListener(oSett);
        View.OnClickListener uCenter = new OpenUserCenterClick(this);
        userCenterLayout.setOnClickListener(uCenter);
        View.OnClickListener oAccount = new OpenMyRecordClick(this);
        recordLayout.setOnClickListener(oAccount);
        View.OnClickListener mGuess = new MyGuessClickListener(this);
        myGuessLayout.setOnClickListener(mGuess);
        View.OnClickListener mMessage = new MessageClickListener(this);
        messageLayout.setOnClickListener(mMessage);
        View.OnClickListener mCollect = new MyCollectClickListener(this);
        myFullListLayout.setOnClickListener(mCollect);
        View.OnClickListener sNav = new ShareNavClickListener(this);
        shareImage.setOnClickListener(sNav);
        View.OnClickListener hTab = new HomeTabClickListener(this);
        guessTab.setOnClickListener(hTab);
        View.OnClickListener tOne = new TabOneClickListener(this);
        shareTab.setOnClickListener(tOne);
        View.OnClickListener tTwo = new TabTwoClickListener(this);
        fullTab.setOnClickListener(tTwo);
        View.OnClickListener mPromo = new MainPromoteClickListener(this);
        promoteLayout.setOnClickListener(mPromo);
        // Registers a ConfigLoadListener that holds this activity with the city session.
        CityRepository.getSession().register(new ConfigLoadListener(this));
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open slide menu first. Only when the menu is closed does it reach
        // confirmExit with 2000 and the exit tip string.
        if (slideMenu.isMenuShowing()) {
            slideMenu.closeMenu();
        } else {
            CrashHandler.confirmExit(2000, JKConvert.toResourceString(R.string.tExitTip));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns early when the app context is not ready, and nothing else follows in this
        // method.
        if (!AppContext.isReady(this)) {
            return;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppContext.isReady(this)) {
            // Each view is checked for null because this can run before initViews has assigned the
            // views.
            if (slideMenu != null) {
                slideMenu.showContent(false);
            }
            if (mainPager != null && mainPager.getCurrentItem() == 0) {
                if (slideMenu != null) {
                    slideMenu.setTouchModeAbove(0);
                } else if (slideMenu != null) {
                    slideMenu.setTouchModeAbove(2);
                }
            }

            // Only intents whose "JPush" boolean extra is true are routed, using the "Activity"
            // string extra. GSOrderActivity also receives the incoming "ID" extra, and any other
            // name opens nothing.
            if (intent.getBooleanExtra("JPush", false)) {
                String activity = intent.getStringExtra("Activity");
                if (activity.equals("GSMyBuyActivity")) {
                    startActivityIfAllowed(new Intent(this, GSMyBuyActivity.class));
                } else if (activity.equals("GSOrderActivity")) {
                    Intent intent2 = new Intent(this, GSOrderActivity.class);
                    intent2.putExtra("ID", intent.getStringExtra("ID"));
                    startActivityIfAllowed(intent2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the menu header follows the current session state, for example
        // after logging in or out in another screen.
        if (SessionManager.getInstance().isLoggedIn()) {
            centerSwitcher.showChild(1);
            accountText.setText(StringUtil.formatMobile(SessionManager.getInstance().getUsername()));
            avatarImage.setImageHttp(SessionManager.getInstance().getBasePath());
            // The new-tips view is shown when isAutoLogin() is true and hidden when it is false.
            if (SessionManager.getInstance().isAutoLogin()) {
                // INVISIBLE below hides the tip but keeps its space.
                newTipsView.setVisibility(View.VISIBLE);
            } else {
                newTipsView.setVisibility(View.INVISIBLE);
            }
        } else {
            centerSwitcher.showChild(0);
        }
        // The location text is refreshed from CityRepository on every resume, whatever the login
        // state.
        setLocationText(CityRepository.getCurrentCity());
    }
}
