/*
 * Robolectric tests drive the promotion screen against the local GuessServer, each as a freshly
 * signed-up user. promote() opens GSPromoteActivity and returns it only once all three tab
 * switchers show their loaded child. Invitees are made through invite(), which registers a second
 * phone with the first user's invite code using request helpers instead of screens. A new
 * promote() screen is then opened so it loads the new counts. The tests cover the tabs, exchanging
 * or withdrawing money, sharing from the invite popup, and retrying each tab after the server
 * stops.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.AddressScreensTest.shows;
import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static com.calvedor.guess.activity.MyListsTest.ask;
import static com.calvedor.guess.activity.MyListsTest.opened;
import static com.calvedor.guess.activity.MyListsTest.screen;
import static com.calvedor.guess.activity.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.beta.wxapi.WXEntryActivity;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The promotion screen: the user's invite code, the people invited, and the money they earned. */
@RunWith(RobolectricTestRunner.class)
public class PromoteScreenTest {

    @Before
    public void start() {
        GuessServer.stop();
        Screens.begin();
    }

    @After
    public void stopListeningForSms() {
        // The SMS receiver is unregistered after each test so that one registered during a test
        // does not carry into the next.
        SmsReceiverManager.unregister();
    }

    /** Someone registers with the invite code; the logged-in user stays logged in. */
    static void invite(String phone, String code) {
        // The verification code request comes first so that the server holds an SMS code for this
        // phone, which the register request then reads back through GuessServer.smsCode.
        ask(l -> RequestFactory.buildVerCodeRequest(l, phone, 1, "k"));
        ask(l -> RequestFactory.buildRegisterRequest(l, phone, "pw", GuessServer.smsCode(phone), code));
    }

    static ActivityController<GSPromoteActivity> promote() {
        ActivityController<GSPromoteActivity> promote = screen(GSPromoteActivity.class);
        // Child 0 of each switcher is the loaded content; after a network failure the switchers
        // show child 1 instead, as the last test checks.
        Screens.waitFor(() -> shows(promote.get().promoteSwitcher, 0) && shows(promote.get().depositSwitcher, 0)
                && shows(promote.get().joinSwitcher, 0));
        return promote;
    }

    @Test
    public void theTabsShowTheInviteCodeTheInviteesAndTheirMoney() {
        signUp("13700000031", "secret");
        // This first screen only supplies the invite code; a second one is opened after the invite
        // so it loads the new invitee.
        String code = text(promote().get(), R.id.tvInviteCode);
        invite("13711112222", code);
        ActivityController<GSPromoteActivity> promote = promote();
        // The selected tab's button is disabled: cbPromote starts disabled, and tapping cbInvite
        // disables it and enables cbPromote again.
        assertFalse(promote.get().findViewById(R.id.cbPromote).isEnabled());
        // One invitee earns 2.0.
        assertEquals("1 2.0", text(promote.get(), R.id.tvInvite1) + " " + text(promote.get(), R.id.tvMoney1));
        click(promote.get(), R.id.cbInvite);
        assertFalse(promote.get().findViewById(R.id.cbInvite).isEnabled());
        assertTrue(promote.get().findViewById(R.id.cbPromote).isEnabled());
        Screens.waitForText(promote.get(), "137****2222");
        String invitees = Screens.texts(promote.get().goodList);
        // The invitee's phone is shown with its middle four digits masked, so 13711112222 appears
        // as 137****2222, and 邀请0人 because that invitee has invited no one.
        assertTrue(invitees, invitees.contains("137****2222\n") && invitees.contains("2.0\n") && invitees.contains("邀请0人\n"));
        click(promote.get(), R.id.cbDeposit);
        assertEquals("你已邀请1人 2.0", text(promote.get(), R.id.tvInvite3) + " " + text(promote.get(), R.id.tvMoney3));
        click(promote.get(), R.id.tvRecord);
        // opened gives the started screen's class name and its "ID" extra, which is null for both
        // rows here.
        assertEquals("GSDepositListActivity null", opened(promote, "ID"));
        click(promote.get(), R.id.tvApply);
        assertEquals("GSProxyActivity null", opened(promote, "ID"));
        click(promote.get(), R.id.jkivBack);
        assertTrue(promote.get().isFinishing());
    }

    @Test
    public void moneyIsExchangedOrWithdrawnOnlyOnceThereIsEnough() {
        signUp("13700000032", "secret");
        ActivityController<GSPromoteActivity> empty = promote();
        // With no invitees there is no balance, so cbBuy1 only shows a toast and starts nothing.
        click(empty.get(), R.id.cbBuy1);
        assertEquals("你的现金余额还不能兑换这个哦 ", ShadowToast.getTextOfLatestToast());
        String code = text(empty.get(), R.id.tvInviteCode);
        // At 2.0 per invitee, as in the first test, 25 invitees give a balance of 50.0.
        for (int i = 0; i < 25; i++)
            invite("1371111" + (3000 + i), code);
        ActivityController<GSPromoteActivity> promote = promote();
        // Each pair is a button and the Type extra it must pass to GSDepositActivity; pause and
        // resume return the screen to the foreground before the next tap.
        for (int[] withdraw : new int[][] {{R.id.cbBuy3, 3}, {R.id.cbBuy2, 2}}) {
            click(promote.get(), withdraw[0]);
            Intent toDeposit = Screens.started(promote.get());
            assertEquals(GSDepositActivity.class.getName(), toDeposit.getComponent().getClassName());
            assertEquals(withdraw[1], toDeposit.getIntExtra("Type", 0));
            promote.pause().resume();
        }
        // The exchange lowers tvMoney3 from 50.0 to 40.0, so it costs 10.0, and it raises the
        // session total to 1100.
        click(promote.get(), R.id.cbBuy1);
        Screens.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1100, SessionManager.getInstance().getTotal());
        // After the exchange, the test waits for the tabs to finish reloading before it reads the
        // new balance.
        Screens.waitFor(() -> shows(promote.get().promoteSwitcher, 0) && shows(promote.get().depositSwitcher, 0)
                && shows(promote.get().joinSwitcher, 0));
        assertEquals("40.0", text(promote.get(), R.id.tvMoney3));
    }

    @Test
    public void theInviteIsSharedToQqOrWechatFromThePopup() {
        signUp("13700000033", "secret");
        ActivityController<GSPromoteActivity> promote = promote();
        int[] rows = {R.id.vlQQ, R.id.vlWechat};
        Class<?>[] apps = {OpenQQShareActivity.class, WXEntryActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The popup is opened again on each pass because choosing a row closes it.
            click(promote.get(), R.id.jkivInviteUs);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(rows[i]).performClick();
            assertFalse(popup.isShowing());
            assertEquals(apps[i].getName(), Screens.started(promote.get()).getComponent().getClassName());
            promote.pause().resume();
        }
    }

    @Test
    public void afterANetworkFailureEachTabReloadsOnATap() {
        signUp("13700000034", "secret");
        // The server is stopped after sign-up so that all three loads of the new screen fail and
        // every switcher shows its error child 1.
        GuessServer.stop();
        GSPromoteActivity promote = screen(GSPromoteActivity.class).get();
        JKViewSwitcher[] tabs = {promote.promoteSwitcher, promote.joinSwitcher, promote.depositSwitcher};
        Screens.waitFor(() -> shows(tabs[0], 1) && shows(tabs[1], 1) && shows(tabs[2], 1));
        // Screens.begin runs again, as in start, and the same phone signs up again, so the retries
        // below reach a working server.
        Screens.begin();
        signUp("13700000034", "secret");
        for (JKViewSwitcher tab : tabs) {
            // Tapping the error view inside one switcher reloads only that tab, which is then
            // awaited on its own.
            tab.findViewById(R.id.vlErrorStatus).performClick();
            Screens.waitFor(() -> shows(tab, 0));
        }
    }
}
