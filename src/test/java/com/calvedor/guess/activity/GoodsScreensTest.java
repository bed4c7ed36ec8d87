/*
 * Covers the goods list, a good's detail page with its keypad, guess button, share sheet and
 * lives, and the GSGuessDialog that a guess opens, all against the local GuessServer. Screens
 * opened through open() keep their ActivityController in the static screens map. That map lets
 * back() pause a screen, deliver a result and resume it, the way the system does when a started
 * screen closes, and lets a test recreate a screen. guess() and next() chain the detail to the
 * dialog: type on the keypad, press guess, wait for the Intent and open the dialog from it.
 * FullCollectTest reuses these helpers.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.control.JKPullToRefresh;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The goods list, a good's detail with its keypad, guess, share and lives, and the guess result. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @After
    public void logOut() {
        // Logging out and emptying the shared map start each test as a guest, with no controllers
        // left from the test before.
        SessionManager.getInstance().clearLogin();
        SmsReceiverManager.unregister();
        screens.clear();
    }

    static GSGoodListActivity list(String id, String strategy) {
        // With strategy "2" the list's rows open the discount detail; with null they open the
        // plain good detail, as the first test shows.
        Intent intent = new Intent().putExtra("Title", "实时竞猜").putExtra("ID", id).putExtra("Strategy", strategy);
        return Screens.open(GSGoodListActivity.class, intent);
    }

    static boolean shows(View switcher, int child) {
        return ((JKViewSwitcher) switcher).getChildAt(child).getVisibility() == View.VISIBLE;
    }

    /** The screens opened here, to bring them back on top as the system does. */
    static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** Opens a screen with its Intent, as Screens.open does, keeping it to bring it back on top. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass makes the Intent explicit for the given screen type, and setup() takes the
        // screen through create, start and resume before it is kept.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        // Only screens opened here have an entry; for a screen from Screens.open, screens.get
        // returns null, so back() cannot act on it.
        screens.put(screen.get(), screen);
        return screen.get();
    }

    static GSGoodDetailActivity detail(String id) {
        GSGoodDetailActivity detail = open(GSGoodDetailActivity.class, new Intent().putExtra("ID", id));
        // Child 0 of the status switcher is the loaded page; the tests read the good's fields only
        // after it shows.
        Screens.waitFor(() -> shows(detail.statusSwitcher, 0));
        return detail;
    }

    /** Types a number on the screen's own keypad. */
    static void key(GSGoodDetailActivity detail, String number) {
        int[] keys = {R.id.tvNumber0, R.id.tvNumber1, R.id.tvNumber2, R.id.tvNumber3, R.id.tvNumber4, R.id.tvNumber5,
                R.id.tvNumber6, R.id.tvNumber7, R.id.tvNumber8, R.id.tvNumber9};
        // Clearing first makes the typed digits replace the field's content rather than extend it.
        click(detail, R.id.tvClear);
        for (char c : number.toCharArray())
            click(detail, keys[c - '0']);
    }

    @Test
    public void listShowsItsGoodsAndARowOpensTheGoodOrItsDiscount() {
        GSGoodListActivity list = list("0", null);
        Screens.waitForText(list, "智能手机");
        assertEquals("实时竞猜", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(Screens.texts(list.listView).contains("蓝牙耳机"));
        // vlListParent finds the first row: good 101 in the plain list and 103 in the discount
        // list.
        list.findViewById(R.id.vlListParent).performClick();
        Intent next = Screens.started(list);
        assertEquals(GSGoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("ID"));

        GSGoodListActivity discounts = list("0", "2");
        Screens.waitForText(discounts, "保温杯");
        discounts.findViewById(R.id.vlListParent).performClick();
        next = Screens.started(discounts);
        assertEquals(GSDiscountDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("ID"));
    }

    @Test
    public void pullingTheListDownLoadsItAgain() {
        GSGoodListActivity list = list("0", null);
        Screens.waitForText(list, "智能手机");
        // Emptying the list first lets the size check show that the refresh loaded the two goods
        // again.
        list.goodList.clear();
        long t = SystemClock.uptimeMillis();
        JKPullToRefresh pull = list.refreshLayout;
        // A down at y 100, then moves to 150 and 500 with no up, drag the pull view far enough to
        // start a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 150, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500, 0));
        assertTrue(pull.isRefreshing());
        Screens.waitFor(() -> !pull.isRefreshing());
        assertEquals(2, list.goodList.size());
    }

    @Test
    public void aFailedLoadShowsRetryWhichLoadsTheList() {
        GuessServer.stop();
        GSGoodListActivity list = list("0", null);
        // With the server stopped the list shows the retry text; starting the server again before
        // the click lets the retry load.
        Screens.waitForText(list, "网络不给力，点击重试");
        GuessServer.start();
        click(list, R.id.vlErrorStatus);
        Screens.waitForText(list, "智能手机");
    }

    @Test
    public void detailShowsTheGoodAndItsGuessRange() {
        GSGoodDetailActivity detail = detail("101");
        String texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("智能手机") && texts.contains("￥1999") && texts.contains("已猜走0台")
                && texts.contains("剩2台") && texts.contains("1000≤") && texts.contains("≤3000"));
        assertTrue(detail.guessButton.getText().toString().startsWith("竞猜("));
    }

    @Test
    public void touchingTheFieldOpensTheKeypadAndBackClosesItBeforeLeaving() {
        GSGoodDetailActivity detail = detail("101");
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent to the guess field, and that alone opens the keypad.
        detail.guessEdit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        Screens.waitFor(() -> detail.closeKeyboard.getVisibility() == View.VISIBLE);
        click(detail, R.id.vlRandom);
        int n = Integer.parseInt(detail.guessEdit.getInputText());
        // The random key fills in a number strictly inside the range, which is 1000 to 3000 for
        // this good.
        assertTrue(n > 1000 && n < 3000);
        key(detail, "15");
        // The keypad takes 15 even though it is below the range; the range is checked only on
        // guessing, as the guest test shows.
        assertEquals("15", detail.guessEdit.getInputText());
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        assertEquals(View.GONE, detail.closeKeyboard.getVisibility());
        // The first Back only closed the keypad; this second one finishes the screen.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    /** An open keypad opens again and stays the first thing Back closes when the screen is recreated. */
    @Test
    public void aRecreatedScreenKeepsItsKeypadOpen() {
        GSGoodDetailActivity detail = detail("101");
        detail.showKeyboard();
        // The controller kept by open() recreates the screen; the new instance reopens the keypad,
        // and its first Back closes the keypad instead of leaving.
        GSGoodDetailActivity recreated = (GSGoodDetailActivity) screens.get(detail).recreate().get();
        Screens.waitFor(() -> recreated.closeKeyboard.getVisibility() == View.VISIBLE);
        recreated.onBackPressed();
        assertFalse(recreated.isFinishing());
    }

    @Test
    public void aGuestsGuessIsCheckedThenKeptAndTheDialogAsksToLogIn() {
        GSGoodDetailActivity detail = detail("101");
        detail.guessButton.performClick();
        // An empty field gives a toast and no dialog; next, 999 is below the 1000 floor and gets
        // the range toast.
        assertEquals("请输入竞猜数字", ShadowToast.getTextOfLatestToast());
        key(detail, "999");
        detail.guessButton.performClick();
        assertEquals("您输入的数字不在竞猜范围里面喔！", ShadowToast.getTextOfLatestToast());
        key(detail, "1500");
        detail.guessButton.performClick();
        // 1500 is in range, so even a guest's guess opens the dialog. The button then reads 登录再猜
        // and keeps that text after the page reloads.
        Intent toDialog = Screens.started(detail);
        assertEquals(GSGuessDialog.class.getName(), toDialog.getComponent().getClassName());
        assertEquals("登录再猜", detail.guessButton.getText().toString());
        detail.loadDetail();
        Screens.waitFor(() -> shows(detail.statusSwitcher, 0));
        assertEquals("登录再猜", detail.guessButton.getText().toString());

        GSGuessDialog dialog = Screens.open(GSGuessDialog.class, toDialog);
        // Child 0 of the dialog is the login prompt; a login that returns RESULT_OK finishes the
        // dialog with Action Update for the detail.
        assertTrue(shows(dialog.viewSwitcher, 0));
        click(dialog, R.id.cbLogin0);
        Intent toLogin = Screens.started(dialog);
        assertEquals(GSLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        shadowOf(dialog).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertTrue(dialog.isFinishing());
        assertEquals("Update", shadowOf(dialog).getResultIntent().getStringExtra("Action"));
        // Reopened from the same Intent, the dialog's register button starts registration and
        // finishes the dialog at once.
        GSGuessDialog again = Screens.open(GSGuessDialog.class, toDialog);
        click(again, R.id.cbRegister0);
        assertEquals(GSRegisterActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Waits for the next screen started (by any screen) and returns its Intent. */
    static Intent next(Activity screen) {
        // A one-element array carries the Intent out of the lambda, which can only read
        // effectively final locals; the wait ends on the first non-null Intent.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.started(screen)) != null);
        return next[0];
    }

    /** Logs a new user in, opens the good and guesses the number; returns the result dialog the detail opened. */
    static GSGuessDialog guess(GSGoodDetailActivity detail, String number) {
        // Callers sign a user up beforehand; here the number is typed, guess is pressed, and the
        // Intent the detail starts must target GSGuessDialog.
        key(detail, number);
        detail.guessButton.performClick();
        Intent toDialog = next(detail);
        assertEquals(GSGuessDialog.class.getName(), toDialog.getComponent().getClassName());
        // Opened through Screens.open, the dialog has no controller in the map, so tests read its
        // result with shadowOf(dialog).getResultIntent() instead of using back().
        return Screens.open(GSGuessDialog.class, toDialog);
    }

    /** The screen comes back on top: the result of the screen it started (if any), then onResume. */
    static void back(Activity screen, Intent request, int code, Intent result) {
        screens.get(screen).pause();
        // Idling the main looper while the screen is paused lets queued work finish before the
        // result is delivered and before resume.
        ShadowLooper.idleMainLooper();
        if (request != null)
            shadowOf(screen).receiveResult(request, code, result);
        screens.get(screen).resume();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A miss with a free guess left says high or low and closes by itself, or on "go on"; "another good" leaves the good. */
    @Test
    public void aMissWithAGuessLeftSaysHighOrLow() {
        LoginScreensTest.signUp("13700000006", "secret6");
        GSGoodDetailActivity detail = detail("101");
        GSGuessDialog dialog = guess(detail, "2500");
        String texts = Screens.texts(dialog.viewSwitcher);
        // 2500 is above the price, so the dialog says high, and one free guess is left.
        assertTrue(texts, texts.contains("你猜高了一点哦") && texts.contains("高了点") && texts.contains("还剩1次机会"));
        assertEquals("竞猜(1)", detail.guessButton.getText().toString());
        // The right bound drops to one below the guess: 2500 gives ≤2499.
        assertEquals("≤2499", ((TextView) detail.findViewById(R.id.tvRight)).getText().toString());
        // Three seconds of main-looper time pass with no tap before the finishing check.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(dialog.isFinishing());
        GSGuessDialog again = Screens.open(GSGuessDialog.class, dialog.getIntent());
        click(again, R.id.cbButtonOne1);
        assertTrue(again.isFinishing());
        again = Screens.open(GSGuessDialog.class, dialog.getIntent());
        click(again, R.id.cbButtonTwo1);
        back(detail, new Intent(detail, GSGuessDialog.class), Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    /** With the free guesses used up, the dialog offers points for another guess. */
    @Test
    public void aMissShowsHighOrLowAndPointsBuyAnotherGuess() {
        LoginScreensTest.signUp("13700000001", "secret1");
        GSGoodDetailActivity detail = detail("101");
        guess(detail, "2500");
        // back() puts the detail in the foreground again after the first miss, before the second
        // guess.
        back(detail, null, 0, null);
        GSGuessDialog dialog = guess(detail, "2400");
        String texts = Screens.texts(dialog.viewSwitcher);
        assertTrue(texts, texts.contains("你猜高了一点哦") && texts.contains("免费竞猜次数已用完") && texts.contains("花积分"));
        click(dialog, R.id.cbButtonOne1);
        // Child 4 of the dialog is the points exchange, priced at 20 points for one guess.
        assertTrue(shows(dialog.viewSwitcher, 4));
        assertTrue(Screens.texts(dialog.viewSwitcher).contains("使用20积分可兑换1次竞猜次数"));
        click(dialog, R.id.cbExchange4);
        Screens.waitFor(dialog::isFinishing);
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("Update", result.getStringExtra("Action"));
        back(detail, new Intent(detail, GSGuessDialog.class), Activity.RESULT_OK, result);
        // The total reaches 80 after the 20-point exchange, once the detail has handled the Update
        // result.
        Screens.waitFor(() -> SessionManager.getInstance().getTotal() == 80);
    }

    /** After a miss the user gives up and asks for the result: the right price and the user's guesses. */
    @Test
    public void givingUpShowsTheResult() {
        LoginScreensTest.signUp("13700000002", "secret2");
        GSGoodDetailActivity first = detail("101");
        guess(first, "1100");
        back(first, null, 0, null);
        GSGuessDialog dialog = guess(first, "1200");
        assertTrue(Screens.texts(dialog.viewSwitcher).contains("你猜低了一点哦"));
        // With the free guesses used up, the second button shows child 3, the give-up view,
        // instead of leaving the good as it did with a guess left.
        click(dialog, R.id.cbButtonTwo1);
        assertTrue(shows(dialog.viewSwitcher, 3));
        click(dialog, R.id.cbShow3);
        Screens.waitFor(() -> shows(dialog.viewSwitcher, 6));
        // Child 6 holds the result: the right price 1688 and, among its texts, the user's guess
        // 1200.
        assertEquals("1688", dialog.resultView.getText().toString());
        Screens.waitForText(dialog, "1200");
        GSGoodDetailActivity detail = detail("101");
        // A fresh page for the good now offers the result instead of another guess.
        assertEquals("竞猜结果", detail.guessButton.getText().toString());
    }

    /** A right guess plays the sound; "sure" opens the share sheet, and a share opens the prize. */
    @Test
    public void aRightGuessPlaysTheSoundAndItsShareOpensThePrize() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every media source reports a 1000 ms duration so that the shadow players can be prepared
        // and started; the create listener collects each player so the started one can be found.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        LoginScreensTest.signUp("13700000003", "secret3");
        GSGoodDetailActivity detail = detail("102");
        GSGuessDialog dialog = guess(detail, "199");
        // 199 is the right number for good 102, so child 2, the win view, shows.
        assertTrue(shows(dialog.viewSwitcher, 2));
        Screens.waitFor(() -> players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));
        click(dialog, R.id.vlSure);
        assertTrue(dialog.isFinishing());
        // Delivering the dialog's result makes the detail show the share sheet; after the QQ share
        // and the return, the detail starts GSAwardActivity for the prize.
        back(detail, new Intent(detail, GSGuessDialog.class), Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        popup().getContentView().findViewById(R.id.vlQzone).performClick();
        Screens.open(OpenQQShareActivity.class, next(detail));
        back(detail, null, 0, null);
        Intent toAward = next(detail);
        assertEquals(GSAwardActivity.class.getName(), toAward.getComponent().getClassName());
        assertEquals("蓝牙耳机", toAward.getStringExtra("Name"));
    }

    /** Sharing from the good's page gives the logged-in user one more life. */
    @Test
    public void sharingTheGoodAddsALife() {
        LoginScreensTest.signUp("13700000004", "secret4");
        GSGoodDetailActivity detail = detail("101");
        assertEquals("3", detail.life.getText().toString());
        click(detail, R.id.jkivShare);
        popup().getContentView().findViewById(R.id.vlQzone).performClick();
        Screens.open(OpenQQShareActivity.class, next(detail));
        // The life count goes from 3 to 4 without the page being resumed.
        Screens.waitFor(() -> detail.life.getText().toString().equals("4"));
    }

    /** The lives tip goes away for good; "more" explains lives and its OK opens the share sheet. */
    @Test
    public void theLivesTipClosesForGoodAndMoreLivesLeadToTheShareSheet() {
        GSGoodDetailActivity detail = detail("101");
        assertTrue(detail.tipsLayout.isShown());
        click(detail, R.id.vlTips);
        assertFalse(detail.tipsLayout.isShown());
        // A newly opened page hides the tip too, so its dismissal is stored.
        assertFalse(detail("101").tipsLayout.isShown());
        click(detail, R.id.jkivLifeMore);
        Intent toLives = next(detail);
        assertEquals(GSLifeDialog.class.getName(), toLives.getComponent().getClassName());
        // The lives dialog gets Type 1; its RESULT_OK makes the page show the share sheet with
        // shareType 2.
        assertEquals(1, toLives.getIntExtra("Type", -1));
        shadowOf(detail).receiveResult(toLives, Activity.RESULT_OK, null);
        assertTrue(popup().isShowing());
        assertEquals(2, detail.shareType);
    }

    /** The rule page from the menu, the prize page, the shop's phone and buying: a guest is sent to log in first. */
    @Test
    public void prizePagePhoneAndBuy() {
        GSGoodDetailActivity detail = detail("101");
        click(detail, R.id.jkivMore);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mRule));
        assertEquals("竞猜规则", next(detail).getStringExtra("Title"));
        back(detail, null, 0, null);
        click(detail, R.id.cbSource);
        Intent page = next(detail);
        assertEquals(GSWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The prize page URL is built from the local server's port and the good's ID.
        assertEquals("http://127.0.0.1:" + GuessServer.PORT + "/page/goods/101", page.getStringExtra("Url"));
        back(detail, null, 0, null);
        click(detail, R.id.vlTelephone);
        assertEquals("tel:4008008000", next(detail).getData().toString());
        click(detail, R.id.cbBuy);
        assertEquals(GSLoginActivity.class.getName(), next(detail).getComponent().getClassName());
        // Each back() resumes the page so that the next click starts a new screen. A guest's buy
        // goes to login, and a signed-up user's buy goes to GSPayActivity with the good's ID.
        back(detail, null, 0, null);
        LoginScreensTest.signUp("13700000005", "secret5");
        click(detail, R.id.cbBuy);
        Intent pay = next(detail);
        assertEquals(GSPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("ID"));
    }
}
