/*
 * Drives the full-member lottery good, ID 104, through Robolectric screens against the local
 * GuessServer. Each test opens the detail page through GoodsScreensTest.open, so that
 * GoodsScreensTest.back can later pause and resume it. ticket() chains sign-up, the QQ share and
 * the return to the page to give one new user one ticket. The lottery lives on the server and is
 * shared by the tests, so setup must leave it empty and each ticket needs a phone number that no
 * other test signs up with.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.GoodsScreensTest.back;
import static com.calvedor.guess.activity.GoodsScreensTest.next;
import static com.calvedor.guess.activity.GoodsScreensTest.open;
import static com.calvedor.guess.activity.GoodsScreensTest.popup;
import static com.calvedor.guess.activity.GoodsScreensTest.shows;
import static com.calvedor.guess.activity.LoginScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The full-member lottery good: a ticket for a share, the draw when it is full, and its page. */
@RunWith(RobolectricTestRunner.class)
public class FullCollectTest {

    /** Each test starts with an empty lottery. */
    @Before
    public void start() {
        // Runs before Screens.begin; the counts below, such as a draw after exactly three tickets,
        // only hold if no ticket from an earlier test is left in the lottery.
        GuessServer.stop();
        Screens.begin();
    }

    @After
    public void logOut() {
        // Signing up logs a user in, so clearing the login here keeps the next test a guest, as
        // aGuestIsAskedToLogInToShare needs.
        SessionManager.getInstance().clearLogin();
        SmsReceiverManager.unregister();
    }

    static GSFullCollectDetailActivity detail() {
        GSFullCollectDetailActivity detail = open(GSFullCollectDetailActivity.class, new Intent().putExtra("ID", "104"));
        // Child 0 of the status switcher is taken as the loaded page, so assertions never run
        // against a page that is still fetching.
        Screens.waitFor(() -> shows(detail.statusSwitcher, 0));
        return detail;
    }

    static void toast(String text) {
        // Toasts follow server replies, so this polls the latest toast until it equals the text
        // instead of reading it once.
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new user shares the good from its main button (through QQ) and gets a ticket. */
    static GSFullCollectDetailActivity ticket(String phone) {
        LoginScreensTest.signUp(phone, "secret");
        GSFullCollectDetailActivity detail = detail();
        // The main button opens the share sheet only because signUp has just logged the user in; a
        // guest gets a login toast instead.
        click(detail, R.id.tvShare);
        popup().getContentView().findViewById(R.id.vlQzone).performClick();
        // Opening the QQ share screen from the Intent the detail started completes the share.
        // back() then pauses and resumes the detail so that its onResume runs before the ticket
        // toast is awaited.
        Screens.open(OpenQQShareActivity.class, next(detail));
        back(detail, null, 0, null);
        toast("你已成功获得了一张奖券");
        return detail;
    }

    @Test
    public void theGoodShowsItsLotteryAndTheGuideGoesAwayForGood() {
        GSFullCollectDetailActivity detail = detail();
        String texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("电饭煲") && texts.contains("人已参与") && texts.contains("满3人开奖")
                && texts.contains("￥399") && texts.contains("分享后免费领奖券"));
        // The guide takes three taps: it must still show before each one and be gone after the
        // third.
        for (int i = 0; i < 3; i++) {
            assertTrue(detail.guideSwitcher.isShown());
            click(detail, R.id.jkvsGuide);
        }
        assertFalse(detail.guideSwitcher.isShown());
        // A freshly opened page also hides the guide, so the dismissal is stored and not kept only
        // on this screen.
        assertFalse(detail().guideSwitcher.isShown());
    }

    @Test
    public void aGuestIsAskedToLogInToShare() {
        GSFullCollectDetailActivity detail = detail();
        click(detail, R.id.tvShare);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(GSLoginActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    /** A share gives one ticket; the button then counts the people still missing, and a second share gets none. */
    @Test
    public void aShareGivesOneTicketAndTheButtonCountsWhoIsMissing() {
        GSFullCollectDetailActivity detail = ticket("13700000021");
        assertEquals("等待开奖", detail.shareText.getText().toString());
        assertTrue(detail.numberText.getText().toString().startsWith("奖券号："));
        click(detail, R.id.tvShare);
        // With one ticket in a lottery of three, two people are missing; the pattern accepts any
        // single digit.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("还差\\d人就可以开奖啦.*"));
        click(detail, R.id.jkivShare2);
        popup().getContentView().findViewById(R.id.vlQzone).performClick();
        Screens.open(OpenQQShareActivity.class, next(detail));
        // A second share through the other share icon gives no new ticket; the toast repeats the
        // number held in the page's own record.
        toast("你已经领过奖券了，奖券号：" + detail.goodsInfo.myRecord.content);
    }

    /** The third ticket fills the lottery: the page shows the draw, and each user learns the outcome. */
    @Test
    public void theThirdTicketDrawsTheWinner() {
        GSFullCollectDetailActivity[] screens = {ticket("13700000022"), ticket("13700000023"), ticket("13700000024")};
        GSFullCollectDetailActivity detail = detail();
        assertTrue(detail.resultText.isShown());
        assertTrue(detail.resultText.getText().toString().contains("得到中奖号码"));
        // The server picks the winner, so the button text read before the click decides which
        // outcome to expect. 领取奖品 means this user won and is sent to GSMyGuessActivity; any other
        // text expects the miss toast.
        String button = detail.shareText.getText().toString();
        click(detail, R.id.tvShare);
        if (button.equals("领取奖品"))
            assertEquals(GSMyGuessActivity.class.getName(), next(detail).getComponent().getClassName());
        else
            assertEquals("很遗憾，大奖与你擦肩而过了", ShadowToast.getTextOfLatestToast());
        SessionManager.getInstance().clearLogin();
        // Once logged out, a newly opened page shows the lottery as ended instead of a ticket
        // number.
        assertEquals("已结束，请参与其他商品活动", detail().numberText.getText().toString());
    }

    /** The menu's rule page, the tabs and rule text, and the shop's phone. */
    @Test
    public void menuTabsRulePrizePageAndPhone() {
        GSFullCollectDetailActivity detail = detail();
        click(detail, R.id.jkivShare);
        // On this page jkivShare opens a popup menu rather than the share sheet, and the menu's
        // click listener is called directly with the rule item.
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.mRule));
        assertEquals("竞猜规则", next(detail).getStringExtra("Title"));
        back(detail, null, 0, null);
        click(detail, R.id.vlRecord);
        assertTrue(detail.findViewById(R.id.vlRecordList).isShown());
        click(detail, R.id.vlRule);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvRuleDetail).getVisibility());
        click(detail, R.id.vlBusinessDetail);
        click(detail, R.id.vlTelephone);
        assertEquals("tel:400-800-8000", next(detail).getData().toString());
    }
}
