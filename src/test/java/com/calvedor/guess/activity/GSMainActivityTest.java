/*
 * Exercises the home screen against the local GuessServer: its title bar and side menu, the pager
 * with the guess, share and full-collect pages, and the screens that their rows, tabs and icons
 * start. home() builds the screen and keeps its controller. opened() reads the Intent that screen
 * started and then pauses and resumes it, so one home screen can start several screens within a
 * test. Lists fill asynchronously, so tests wait for text from the server's data rather than
 * asserting at once.
 */
package com.calvedor.guess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: side menu, its three pages (guess, share, full collect) and their lists. */
@RunWith(RobolectricTestRunner.class)
public class GSMainActivityTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @After
    public void logOut() {
        // Signed-up users stay logged in through the session manager; clearing it keeps later
        // tests, such as the menu items that must lead to login, running as guests.
        SessionManager.getInstance().clearLogin();
        SmsReceiverManager.unregister();
    }

    /**
     * Controller of the screen built by the last home() call; opened() and openedName() act on it,
     * so home() must run first.
     */
    ActivityController<GSMainActivity> screen;

    GSMainActivity home() {
        // setup() takes the screen through create, start and resume. Waiting for 智能手机, a good in
        // the guess list, means the first page has loaded.
        screen = Robolectric.buildActivity(GSMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), GSMainActivity.class)).setup();
        Screens.waitForText(screen.get(), "智能手机");
        return screen.get();
    }

    /** The screen home opened; then back on home, which lets it open the next. */
    Intent opened() {
        Intent next = Screens.started(screen.get());
        screen.pause().resume();
        return next;
    }

    String openedName() {
        Intent next = opened();
        // The greedy pattern drops everything up to the last dot, so
        // com.calvedor.guess.activity.GSLoginActivity becomes GSLoginActivity; when nothing was
        // started the result is null.
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static boolean shows(View switcher, int child) {
        // True when the given child of the JKViewSwitcher is VISIBLE; any other view type fails
        // the cast.
        return ((JKViewSwitcher) switcher).getChildAt(child).getVisibility() == View.VISIBLE;
    }

    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // The banner gets raw touch events rather than performClick; a down and an up at the same
        // point, 50 ms apart, make a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void guessPageShowsBannerCategoriesEntriesAndGoods() {
        GSMainActivity home = home();
        assertEquals("猜中拿走", home.titleText.getText().toString());
        String texts = Screens.texts(home.mainPager);
        assertTrue(texts, texts.contains("蓝牙耳机") && texts.contains("超级好猜") && texts.contains("/台"));
        assertTrue(home.findViewById(R.id.gsmpAD).isShown());
        assertTrue(((AdapterView<?>) home.findViewById(R.id.jkgvList)).getCount() > 0);
    }

    @Test
    public void storedLoginLogsInAndFillsTheMenuHeader() {
        LoginScreensTest.signUp("13900000001", "secret1");
        // the app starts again with the login that screen stored
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/JKCache/APK/Config";
        // The stored password is read before clearLogin and written back after it, together with
        // the username. The new home screen then finds a stored login while the session itself is
        // logged out, as asserted next.
        String password = new ConfigFile(path).get("GUESS_PASSWORD");
        SessionManager.getInstance().clearLogin();
        ConfigFile login = new ConfigFile(path);
        login.set("GUESS_USERNAME", "13900000001");
        login.set("GUESS_PASSWORD", password);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        GSMainActivity home = home();
        // Child 1 of the centre switcher is the logged-in menu header, and the account text ends
        // with the phone's last four digits, 0001.
        Screens.waitFor(() -> shows(home.centerSwitcher, 1));
        assertTrue(home.accountText.getText().toString().endsWith("0001"));
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void newerVersionIsOfferedAndCanBePutOff() {
        // The update info reaches the parser before the home screen is built, so the screen finds
        // it on start. The very large version code and force 0 lead to an offer that can be put
        // off.
        ResponseParser.parseUpdateInfo("{\"flag\":\"0\",\"result\":{\"version_code\":\"999999999\",\"version_name\":\"9.9\",\"alert\":\"更快\",\"force\":\"0\"}}");
        GSMainActivity home = home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("检测到新版本9.9", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so that work queued by the button runs before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void menuOpensFromTheTitleAndBackClosesItThenAsksToPressAgain() {
        GSMainActivity home = home();
        home.findViewById(R.id.jkivCenter).performClick();
        assertTrue(home.slideMenu.isMenuShowing());
        home.onBackPressed();
        assertFalse(home.slideMenu.isMenuShowing());
        // With the menu already closed, this Back only shows the exit tip and leaves the screen
        // running.
        home.onBackPressed();
        assertEquals(home.getString(R.string.tExitTip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void menuItemsAndTheShareIconAskALoggedOutUserToLogIn() {
        GSMainActivity home = home();
        // Each of these eight views, jkivShare included, must start the login screen for a guest.
        for (int id : new int[] {R.id.vllogin, R.id.vlUserCenter, R.id.vlRecord, R.id.vlMyGuess, R.id.vlMyFullList,
                R.id.vlMessage, R.id.vlPromote, R.id.jkivShare}) {
            home.findViewById(id).performClick();
            assertEquals("GSLoginActivity", openedName());
        }
        home.findViewById(R.id.vlSetting).performClick();
        assertEquals("GSSettingActivity", openedName());
    }

    @Test
    public void tabsAndSwipesSwitchPagesAndTitle() {
        GSMainActivity home = home();
        home.findViewById(R.id.vfShare).performClick();
        // The share tab is page 1; the full tab is page 2 and the guess tab page 0, as checked
        // below.
        assertEquals(1, home.mainPager.getCurrentItem());
        assertEquals("晒奖品", home.titleText.getText().toString());
        assertTrue(home.shareTab.isSelected() && !home.guessTab.isSelected());
        home.findViewById(R.id.vfFull).performClick();
        assertEquals("满员开奖", home.titleText.getText().toString());
        home.findViewById(R.id.vfGuess).performClick();
        assertEquals(0, home.mainPager.getCurrentItem());
    }

    @Test
    public void networkErrorShowsRetryWhichReloads() {
        GuessServer.stop();
        // Screens.open is used rather than home(), because home() waits for 智能手机, which a failed
        // load never shows.
        GSMainActivity home = Screens.open(GSMainActivity.class, null);
        // The guess page is three parents above vlMainlist; searching inside it makes the retry
        // view found the guess page's own.
        View guessPage = (View) home.findViewById(R.id.vlMainlist).getParent().getParent().getParent();
        Screens.waitFor(() -> guessPage.findViewById(R.id.vlErrorStatus).isShown());
        GuessServer.start();
        guessPage.findViewById(R.id.vlErrorStatus).performClick();
        Screens.waitForText(home, "智能手机");
    }

    @Test
    public void bannerTapOpensItsGood() {
        GSMainActivity home = home();
        tap(home.findViewById(R.id.gsmpAD));
        Intent detail = opened();
        assertEquals(GSGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("ID"));
    }

    @Test
    public void categoryTapOpensItsList() {
        GSMainActivity home = home();
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.jkgvList);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent list = opened();
        assertEquals(GSGoodListActivity.class.getName(), list.getComponent().getClassName());
        assertFalse(list.getStringExtra("ID").isEmpty());
    }

    @Test
    public void entryRowOpensListsAndTheFullCollectPage() {
        GSMainActivity home = home();
        home.findViewById(R.id.jkivEasyGuess).performClick();
        Intent list = opened();
        assertEquals("超级好猜", list.getStringExtra("Title"));
        // The easy-guess entry opens a list with category ID 4 and the discount entry passes
        // strategy 2. The full entry starts no screen and instead moves the pager to page 2.
        assertEquals("4", list.getStringExtra("ID"));
        home.findViewById(R.id.jkivDiscount).performClick();
        assertEquals("2", opened().getStringExtra("Strategy"));
        home.findViewById(R.id.jkivFull).performClick();
        assertEquals(2, home.mainPager.getCurrentItem());
    }

    @Test
    public void goodsRowOpensTheGood() {
        GSMainActivity home = home();
        View row = (View) home.findViewById(R.id.vlMainlist).findViewById(R.id.jktvGoodName).getParent();
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent detail = opened();
        assertEquals(GSGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("ID"));
    }

    @Test
    public void sharePageListsPostsAndItsTabsSwitchSubPages() {
        GSMainActivity home = home();
        home.findViewById(R.id.vfShare).performClick();
        Screens.waitForText(home, "刚收到的手机，很好用！");
        View select = home.findViewById(R.id.jkvsSelect);
        home.findViewById(R.id.cbSystem).performClick();
        // Child 1 of the select switcher is the system page, and its tab is disabled once chosen.
        assertTrue(shows(select, 1) && !home.findViewById(R.id.cbSystem).isEnabled());
        home.findViewById(R.id.cbRank).performClick();
        assertTrue(shows(select, 2));
        // Waits until the rank switcher no longer shows child 3 before going back to the custom
        // tab.
        Screens.waitFor(() -> !shows(home.rankSwitcher, 3));
        home.findViewById(R.id.cbCustom).performClick();
        assertTrue(shows(select, 0));
    }

    @Test
    public void likeNeedsALoginThenCounts() {
        GSMainActivity home = home();
        home.findViewById(R.id.vfShare).performClick();
        Screens.waitForText(home, "羡慕嫉妒恨吧(0)");
        home.customShareList.findViewById(R.id.vlAwesome).performClick();
        // A guest's like only gives a toast and the count stays at 0; after sign-up the same like
        // raises it to 1.
        assertEquals("请登录后在点赞", ShadowToast.getTextOfLatestToast());
        LoginScreensTest.signUp("13900000002", "secret2");
        home.customShareList.findViewById(R.id.vlAwesome).performClick();
        Screens.waitForText(home, "羡慕嫉妒恨吧(1)");
    }

    @Test
    public void fullCollectListOpensItsGoodAndTheGuide() {
        GSMainActivity home = home();
        home.findViewById(R.id.vfFull).performClick();
        Screens.waitForText(home, "电饭煲");
        home.fullCollectList.performItemClick(null, 1, 0);
        Intent detail = opened();
        assertEquals(GSFullCollectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("ID"));
        // Position 0 is not a good: an item click there starts nothing, while a click on that
        // row's own view opens the guide page.
        home.fullCollectList.performItemClick(null, 0, 0);
        assertNull(opened());
        home.fullCollectList.getChildAt(0).performClick();
        assertEquals("满员开奖新手引导", opened().getStringExtra("Title"));
    }

    @Test
    public void pushOpensTheOrder() {
        GSMainActivity home = home();
        // These extras mimic a push message: JPush true, the screen's name and the order ID, which
        // the home screen passes on to GSOrderActivity.
        home.onNewIntent(new Intent().putExtra("JPush", true).putExtra("Activity", "GSOrderActivity").putExtra("ID", "7"));
        Intent order = opened();
        assertEquals(GSOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("ID"));
    }
}
