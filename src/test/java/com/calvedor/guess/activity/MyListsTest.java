package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's lists: guess records, winning guesses, full-member lottery tickets and purchases,
 * each for a new user who has just played through the app's own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /** A fresh server each time, so the few prizes it seeds are there for each test. */
    @Before
    public void start() {
        GuessServer.stop();
        Screens.begin();
    }

    @After
    public void stopListeningForSms() {
        SmsReceiverManager.unregister();
    }

    /** Sends one of the app's own requests as the logged-in user and returns the server's answer. */
    static String ask(Consumer<RequestListener> request) {
        String[] answer = new String[1];
        request.accept(new RequestListener() {
            public void onSuccess(Map headers, String body, byte[] bytes) { answer[0] = body; }
            public void onError(int code) { answer[0] = "error " + code; }
        });
        Screens.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    static String opened(GSBaseActivity screen, String extra) {
        Intent next = Screens.started(screen);
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra(extra);
    }

    @Test
    public void guessedGoodsAreListedAndOpenTheirDetail() {
        signUp("13700000001", "secret");
        GSMyRecordActivity empty = Screens.open(GSMyRecordActivity.class, null);
        Screens.waitForText(empty, "暂无数据");
        ask(l -> RequestFactory.buildGuessRequest(l, "101", 1500, "", ""));
        GSMyRecordActivity record = Screens.open(GSMyRecordActivity.class, null);
        Screens.waitForText(record, "智能手机");
        assertTrue(Screens.texts(record.goodList).contains("￥1999.00\n/台"));
        click(record, R.id.vlParent);
        assertEquals("GSGoodDetailActivity 101", opened(record, "ID"));
        click(record, R.id.jkivBack);
        assertTrue(record.isFinishing());
    }

    /** Taps a row of the share popup on screen; its QQ rows go to the QQ stand-in, which shares. */
    static void shareFromPopup(GSBaseActivity screen, int row) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        Intent qq = Screens.started(screen);
        assertEquals(OpenQQShareActivity.class.getName(), qq.getComponent().getClassName());
        Robolectric.buildActivity(OpenQQShareActivity.class, qq).setup();
        settled();
    }

    /** Waits until no loading dialog is up. */
    static void settled() {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new user who has guessed the phone's price right. */
    static void winThePhone(String phone) {
        signUp(phone, "secret");
        ask(l -> RequestFactory.buildGuessRequest(l, "101", 1688, "", ""));
    }

    @Test
    public void aPrizeIsClaimedOnlyOnceItWasShared() {
        winThePhone("13700000002");
        GSMyGuessActivity guess = Screens.open(GSMyGuessActivity.class, null);
        Screens.waitForText(guess, "领取奖品");
        assertTrue(Screens.texts(guess.goodList).contains("智能手机\n￥1999.00\n/台\n我的竞猜价：\n1688"));
        click(guess, R.id.cbAward);
        assertEquals("请分享后再来领取哦 ", ShadowToast.getTextOfLatestToast());
        // the first share only caches the share picture; the next one is reported
        shareFromPopup(guess, R.id.vlQzone);
        click(guess, R.id.cbCustomShare);
        shareFromPopup(guess, R.id.vlQzone);
        click(guess, R.id.cbAward);
        Intent claim = Screens.started(guess);
        assertEquals(GSAwardActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("101 智能手机 台 1999.0", claim.getStringExtra("ID") + " " + claim.getStringExtra("Name") + " "
                + claim.getStringExtra("Unit") + " " + claim.getDoubleExtra("Price", 0));
    }

    @Test
    public void aShippedPrizeIsConfirmedAsReceived() {
        winThePhone("13700000003");
        ask(l -> RequestFactory.buildShareNotifyType1Request(l, "101"));
        GSAddressData address = new GSAddressData();
        address.consignee = "张三";
        ask(l -> RequestFactory.buildReceiveAddressRequest(l, "101", address));
        GSMyGuessActivity guess = Screens.open(GSMyGuessActivity.class, null);
        Screens.waitForText(guess, "确认收货");
        assertTrue(Screens.texts(guess.goodList).contains("顺丰速运:SF"));
        click(guess, R.id.cbAward);
        Screens.waitForText(guess, "交易完成");
        assertFalse(guess.findViewById(R.id.cbAward).isEnabled());
    }

    @Test
    public void aPrizeRowOpensTheShowOffAndTheRulesOpenTheirPage() {
        winThePhone("13700000004");
        GSMyGuessActivity guess = Screens.open(GSMyGuessActivity.class, null);
        Screens.waitForText(guess, "领取奖品");
        click(guess, R.id.cbSystemShare);
        assertEquals("GSShareActivity 101", opened(guess, "ID"));
        click(guess, R.id.tvPrize);
        assertEquals("GSWebViewActivity ", opened(guess, "Url"));
        click(guess, R.id.jkivBack);
        assertTrue(guess.isFinishing());
    }
}
