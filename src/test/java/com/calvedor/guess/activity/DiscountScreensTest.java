/*
 * Tests the discount good with ID 103, the card game started from its share button, and the
 * discount dialog. Each test starts fresh and ends logged out. cards() signs up, opens the good
 * and launches the card screen from the intent the good's share button started. It keeps the
 * good's screen and that intent in fields so a test can later pass the card screen's result back
 * to the good. Sharing is checked from the good's popup and menu, and repeat shares and extra
 * picks are checked through their toasts.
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

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.manager.SessionManager;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The discount good, its card game and the discount it gives. */
@RunWith(RobolectricTestRunner.class)
public class DiscountScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @After
    public void logOut() {
        SessionManager.getInstance().clearLogin();
        SmsReceiverManager.unregister();
    }

    static GSDiscountDetailActivity detail() {
        // Waits until the status switcher shows child 0, the loaded content.
        GSDiscountDetailActivity detail = open(GSDiscountDetailActivity.class, new Intent().putExtra("ID", "103"));
        Screens.waitFor(() -> shows(detail.statusSwitcher, 0));
        return detail;
    }

    /**
     * Set by cards() so a test can return the card screen's result to this detail screen through
     * toCards.
     */
    GSDiscountDetailActivity detail;
    Intent toCards;

    /** A new user opens the discount good and starts its card game. */
    GSFlipPokerActivity cards(String phone) {
        LoginScreensTest.signUp(phone, "secret");
        detail = detail();
        click(detail, R.id.tvShare);
        toCards = next(detail);
        assertEquals(GSFlipPokerActivity.class.getName(), toCards.getComponent().getClassName());
        return open(GSFlipPokerActivity.class, toCards);
    }

    static void pick(GSFlipPokerActivity cards, int card) {
        AdapterView<?> grid = cards.findViewById(R.id.jkgvFlip);
        // The card index serves as both the position and the id of the item click, and no item
        // view is passed.
        grid.performItemClick(null, card, card);
    }

    @Test
    public void theDiscountGoodShowsItsRecordsAndAGuestIsAskedToLogInToPlay() {
        GSDiscountDetailActivity detail = detail();
        String texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("保温杯") && texts.contains("￥128") && texts.contains("剩10个"));
        // A guest sees no buy bar, and the share button leads to the log-in screen instead of the
        // game.
        assertFalse(detail.buyLayout.isShown());
        click(detail, R.id.tvShare);
        assertEquals(GSLoginActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    /** The first card gives its discount; buying with it opens the pay screen. */
    @Test
    public void aCardGivesADiscountThatBuysTheGood() {
        GSFlipPokerActivity cards = cards("13700000011");
        pick(cards, 2);
        Intent toDialog = next(cards);
        // Picking the card at position 2 gives a discount of 7, and the card screen has already
        // set RESULT_OK.
        assertEquals("7", toDialog.getStringExtra("Discount"));
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        GSDiscountDialog dialog = Screens.open(GSDiscountDialog.class, toDialog);
        Screens.waitForText(dialog, "7折");
        click(dialog, R.id.cbBuy);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // Handing the dialog's OK back to the card screen opens payment for good 103 and finishes
        // the card screen.
        back(cards, toDialog, Activity.RESULT_OK, null);
        Intent pay = next(cards);
        assertEquals(GSPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("103", pay.getStringExtra("ID"));
        assertTrue(cards.isFinishing());

        // Once the card screen's OK reaches the detail screen, it shows the won discount. Its buy
        // button then opens payment for the same good.
        back(detail, toCards, Activity.RESULT_OK, null);
        Screens.waitForText(detail, "你已获得折扣7折");
        assertEquals(2, detail.adItems.size());
        click(detail, R.id.vlBuy);
        assertEquals("103", next(detail).getStringExtra("ID"));
    }

    /** A second card needs a share first; after the share it gives its discount too. */
    @Test
    public void aSecondCardNeedsAShareFirst() {
        GSFlipPokerActivity cards = cards("13700000012");
        pick(cards, 0);
        Intent toDialog = next(cards);
        GSDiscountDialog dialog = Screens.open(GSDiscountDialog.class, toDialog);
        // Choosing to try again closes the dialog with RESULT_CANCELED, so another pick is
        // allowed.
        click(dialog, R.id.tvAgain);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        back(cards, toDialog, Activity.RESULT_CANCELED, null);
        pick(cards, 0);
        assertEquals("5", next(cards).getStringExtra("Discount"));
        back(cards, null, 0, null);
        // A further pick now needs a share first and is answered with a toast.
        pick(cards, 4);
        Screens.waitFor(() -> "分享后才能再获得一次竞猜机会哦".equals(ShadowToast.getTextOfLatestToast()));
        // Sharing to Qzone from the popup and coming back from the share screen grants one more
        // pick once the dialog has closed.
        popup().getContentView().findViewById(R.id.vlQzone).performClick();
        Screens.open(OpenQQShareActivity.class, next(cards));
        back(cards, null, 0, null);
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(cards, 4);
        assertEquals("9", next(cards).getStringExtra("Discount"));
    }

    /** Sharing from the good's page and from its menu, the rule strip and the phone. */
    @Test
    public void shareMenuRulePrizePageAndPhone() {
        LoginScreensTest.signUp("13700000013", "secret");
        GSDiscountDetailActivity detail = detail();
        click(detail, R.id.jkivShare2);
        // The first share goes through the popup of the second share button.
        popup().getContentView().findViewById(R.id.vlQzone).performClick();
        Screens.open(OpenQQShareActivity.class, next(detail));
        back(detail, null, 0, null);
        click(detail, R.id.jkivShare);
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // The menu's listener is invoked directly with the QQ item.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.mShareQQ));
        Screens.open(OpenQQShareActivity.class, next(detail));
        back(detail, null, 0, null);
        // A second share on the same day is answered with a toast.
        Screens.waitFor(() -> "你今天已经分享过了哦".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.vlBusinessDetail);
        click(detail, R.id.vlRule);
        // After the business-detail and rule taps, the business layout is shown.
        assertTrue(detail.businessLayout.isShown());
        click(detail, R.id.vlTelephone);
        // The telephone row starts an intent whose data is a tel: URI.
        assertEquals("tel:4008008000", next(detail).getData().toString());
    }
}
