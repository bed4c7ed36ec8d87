/*
 * Checks the user's list screens, namely guess records, won guesses, lottery tickets and
 * purchases, after a new user has acted through RequestFactory requests sent straight to the
 * server rather than through the play screens. ask turns one callback request into its answer
 * body, screen builds and sets up an activity through an ActivityController so it can later be
 * paused and resumed, and opened reads what a screen started and brings the user back.
 * shareFromPopup and winThePhone chain these into the share and win steps several tests need.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // A one-element array lets the anonymous listener store the answer into a final local,
        // whenever its callback runs.
        String[] answer = new String[1];
        request.accept(new RequestListener() {
            public void onSuccess(Map headers, String body, byte[] bytes) { answer[0] = body; }
            // An error is stored as "error " plus its code, e.g. "error 500", so a failed request
            // still ends the wait below.
            public void onError(int code) { answer[0] = "error " + code; }
        });
        Screens.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    static <T extends GSBaseActivity> ActivityController<T> screen(Class<T> type) {
        // setup runs create, start and resume with an explicit intent for the class, and the
        // controller is returned so the test can pause and resume the screen later.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** The screen and the given extra of what a screen started; the user then comes back to it. */
    static String opened(ActivityController<? extends GSBaseActivity> screen, String extra) {
        // The started intent is read first; pause and resume then play the user returning, so the
        // screen's resume code runs again.
        Intent next = Screens.started(screen.get());
        screen.pause().resume();
        // The greedy pattern cuts the class name down to its last dotted part, so
        // GSGoodDetailActivity with ID 101 gives "GSGoodDetailActivity 101"; a missing extra would
        // print as null.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra(extra);
    }

    @Test
    public void guessedGoodsAreListedAndOpenTheirDetail() {
        signUp("13700000001", "secret");
        // Before any guess the record list shows 暂无数据; this first screen is left open and a new
        // one is built after the guess.
        Screens.waitForText(screen(GSMyRecordActivity.class).get(), "暂无数据");
        ask(l -> RequestFactory.buildGuessRequest(l, "101", 1500, "", ""));
        ActivityController<GSMyRecordActivity> record = screen(GSMyRecordActivity.class);
        Screens.waitForText(record.get(), "智能手机");
        // The price and unit of the row appear as consecutive texts, "￥1999.00" then "/台".
        assertTrue(Screens.texts(record.get().goodList).contains("￥1999.00\n/台"));
        click(record.get(), R.id.vlParent);
        assertEquals("GSGoodDetailActivity 101", opened(record, "ID"));
        click(record.get(), R.id.jkivBack);
        assertTrue(record.get().isFinishing());
    }

    /** Taps a row of the share popup; its QQ rows go to the QQ stand-in, which shares at once. */
    static void shareFromPopup(ActivityController<? extends GSBaseActivity> screen, int row) {
        // The row is clicked inside the content view of the latest PopupWindow the application
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        Intent qq = Screens.started(screen.get());
        assertEquals(OpenQQShareActivity.class.getName(), qq.getComponent().getClassName());
        screen.pause();
        // The share activity runs its whole lifecycle while the list screen is paused, and the
        // screen resumes afterwards, as on coming back from QQ.
        Robolectric.buildActivity(OpenQQShareActivity.class, qq).setup().pause().stop().destroy();
        screen.resume();
    }

    /** A new user who has guessed the phone's price right. */
    static void winThePhone(String phone) {
        signUp(phone, "secret");
        // A guess of 1688 on goods 101 is the winning guess the following tests rely on.
        ask(l -> RequestFactory.buildGuessRequest(l, "101", 1688, "", ""));
    }

    @Test
    public void aPrizeIsClaimedOnlyOnceItWasShared() {
        winThePhone("13700000002");
        ActivityController<GSMyGuessActivity> guess = screen(GSMyGuessActivity.class);
        Screens.waitForText(guess.get(), "领取奖品");
        assertTrue(Screens.texts(guess.get().goodList).contains("智能手机\n￥1999.00\n/台\n我的竞猜价：\n1688"));
        click(guess.get(), R.id.cbAward);
        // Claiming before any reported share only gives the share-first toast, whose text ends in
        // a space.
        assertEquals("请分享后再来领取哦 ", ShadowToast.getTextOfLatestToast());
        // the first share only caches the share picture; the next one is reported
        shareFromPopup(guess, R.id.vlQzone);
        click(guess.get(), R.id.cbCustomShare);
        shareFromPopup(guess, R.id.vlQzone);
        // Waits until the first item's shareNum counts the share the second popup reported.
        Screens.waitFor(() -> ((GoodBean) guess.get().items.get(0)).shareNum >= 1);
        click(guess.get(), R.id.cbAward);
        // Once shared, claiming starts GSAwardActivity with the goods' ID, name and unit as
        // strings and its price 1999.0 as a double.
        Intent claim = Screens.started(guess.get());
        assertEquals(GSAwardActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("101 智能手机 台 1999.0", claim.getStringExtra("ID") + " " + claim.getStringExtra("Name") + " "
                + claim.getStringExtra("Unit") + " " + claim.getDoubleExtra("Price", 0));
    }

    @Test
    public void aShippedPrizeIsConfirmedAsReceived() {
        winThePhone("13700000003");
        // Reporting a share and sending an address straight to the server moves the prize past the
        // claim step, so the row shows 确认收货 and the courier line.
        ask(l -> RequestFactory.buildShareNotifyType1Request(l, "101"));
        GSAddressData address = new GSAddressData();
        address.consignee = "张三";
        ask(l -> RequestFactory.buildReceiveAddressRequest(l, "101", address));
        GSMyGuessActivity guess = screen(GSMyGuessActivity.class).get();
        Screens.waitForText(guess, "确认收货");
        assertTrue(Screens.texts(guess.goodList).contains("顺丰速运:SF"));
        // Confirming receipt turns the row to 交易完成 and disables cbAward.
        click(guess, R.id.cbAward);
        Screens.waitForText(guess, "交易完成");
        assertFalse(guess.findViewById(R.id.cbAward).isEnabled());
    }

    @Test
    public void aPrizeRowOpensTheShowOffAndTheRulesOpenTheirPage() {
        winThePhone("13700000004");
        ActivityController<GSMyGuessActivity> guess = screen(GSMyGuessActivity.class);
        Screens.waitForText(guess.get(), "领取奖品");
        click(guess.get(), R.id.cbSystemShare);
        assertEquals("GSShareActivity 101", opened(guess, "ID"));
        click(guess.get(), R.id.tvPrize);
        // tvPrize opens GSWebViewActivity with an empty Url extra, hence the trailing space.
        assertEquals("GSWebViewActivity ", opened(guess, "Url"));
        click(guess.get(), R.id.jkivBack);
        assertTrue(guess.get().isFinishing());
    }

    /** Drags a finger down over the view, as a pull to refresh. */
    static void pull(View view) {
        // All three events share down time t; move and up come 50 ms apart at x 100 and y 600, 590
        // pixels below the press, which starts the refresh.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void lotteryTicketsAreListedRefreshedAndOpenTheirDraw() {
        signUp("13700000005", "secret");
        // One lottery entry on goods 104 gives ticket 1 of the 3 needed for the draw, so the row
        // shows a 33.3% chance, 1 in 3.
        ask(l -> RequestFactory.buildLotteryRequest(l, "104"));
        ActivityController<GSMyCollectActivity> collect = screen(GSMyCollectActivity.class);
        Screens.waitForText(collect.get(), "待开奖");
        String row = Screens.texts(collect.get().goodList);
        assertTrue(row, row.contains("电饭煲\n") && row.contains("1人已参与   满3人开奖\n") && row.contains("券号：1    中奖概率：33.3%\n"));
        pull(collect.get().refreshLayout);
        assertTrue(collect.get().refreshLayout.isRefreshing());
        Screens.waitFor(() -> !collect.get().refreshLayout.isRefreshing());
        // After the refresh the list still holds one item, so reloading does not add the row
        // twice.
        assertEquals(1, collect.get().items.size());
        collect.get().goodList.performItemClick(null, 0, 0);
        // The goods ID 104 is read from the extra keyed by an empty string.
        assertEquals("GSFullCollectDetailActivity 104", opened(collect, ""));
    }

    @Test
    public void aPaidPurchaseOpensItsOrderItsShowOffAndItsShare() throws Exception {
        signUp("13700000006", "secret");
        // The buy request's JSON answer carries the sign to pay with under returnSign and the
        // order's ID under orderid.
        JSONObject order = new JSONObject(ask(l -> RequestFactory.buildBuyGoodsRequest(l, "2", "102")));
        // setPaid(true) makes this pay call succeed; finally resets it even if pay throws, so
        // later payments are not paid.
        PayTask.setPaid(true);
        try {
            new PayTask(null).pay(order.getString("returnSign"));
        } finally {
            PayTask.setPaid(false);
        }
        ActivityController<GSMyBuyActivity> buy = screen(GSMyBuyActivity.class);
        Screens.waitForText(buy.get(), "蓝牙耳机");
        assertTrue(Screens.texts(buy.get().goodList).contains("￥299.00\n/副"));
        click(buy.get(), R.id.cbShow);
        // cbShow opens GSOrderActivity for the order the buy request created.
        assertEquals("GSOrderActivity " + order.getString("orderid"), opened(buy, "ID"));
        click(buy.get(), R.id.cbSystemShare);
        assertEquals("GSShareActivity 102", opened(buy, "ID"));
        click(buy.get(), R.id.cbCustomShare);
        shareFromPopup(buy, R.id.vlQzone);
        click(buy.get(), R.id.jkivBack);
        assertTrue(buy.get().isFinishing());
    }
}
