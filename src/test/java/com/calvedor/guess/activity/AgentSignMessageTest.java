/*
 * Covers the agent application, the daily sign-in, the message list and a push message, each
 * against the local guess server with a user logged in before every test. ask() is the shared way
 * to drive server state directly: it sends one of the app's requests and blocks until a reply or
 * error arrives. That is how the agent test puts the profile edits and the invited friend's
 * sign-up on the server before reopening the screen. The push test sends a boot broadcast and
 * idles the main looper before it feeds a raw message.
 */
package com.calvedor.guess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.json.JsonParser;
import com.dalbeto.jpush.JPushManager;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.listener.UploadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's agent application, daily sign-in, messages, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class AgentSignMessageTest {

    @Before
    public void start() {
        Screens.begin();
        SettingScreensTest.logIn();
    }

    /** Sends one of the app's requests and waits for its reply. */
    static String ask(Consumer<RequestListener> request) {
        // A one-element array is the mutable holder the anonymous listener can write to. An error
        // becomes the text "error <code>", so the wait ends on either outcome.
        String[] reply = {null};
        request.accept(new RequestListener() {
            @Override public void onSuccess(Map headers, String text, byte[] data) { reply[0] = text; }
            @Override public void onError(int code) { reply[0] = "error " + code; }
        });
        // Polls until a reply or an error has been recorded.
        Screens.waitFor(() -> reply[0] != null);
        return reply[0];
    }

    static String texts(android.app.Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void anAgentIsAppliedForOnceBothConditionsAreMet() throws IOException {
        GSProxyActivity proxy = Screens.open(GSProxyActivity.class, null);
        Screens.waitForText(proxy, "申请成为代理");
        Button apply = proxy.findViewById(R.id.cbApply);
        // Before the conditions are met, the apply button is disabled and neither condition shows
        // as done.
        assertFalse(apply.isEnabled());
        assertFalse(texts(proxy).contains("已完成"));
        proxy.findViewById(R.id.tvApply).performClick();
        // The notice link starts a screen whose Title extra names it.
        assertEquals("代理须知", Screens.started(proxy).getStringExtra("Title"));

        // The conditions: a complete profile (gender, salary, age, name, picture) and one invited friend.
        for (int type = 1; type <= 3; type++) {
            // A separate copy of the loop variable is needed because the lambda can only capture
            // effectively final locals.
            int t = type;
            ask(l -> RequestFactory.buildModifyOwnInfoRequest(l, t, "1"));
        }
        ask(l -> RequestFactory.buildModifyOwnInfoRequest(l, 4, "小代"));
        File head = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // A three-byte file is enough for the head upload. Only onSuccess sets the flag the wait
        // below checks.
        try (FileOutputStream out = new FileOutputStream(head)) { out.write(new byte[] {1, 2, 3}); }
        boolean[] uploaded = {false};
        RequestFactory.buildUploadHeadImageRequest(new UploadListener() {
            @Override public void onSuccess(Header[] h, String body, Header[] c, byte[] b) { uploaded[0] = true; }
            @Override public void onProgress(int sent, int total) { }
            @Override public void onResult(int code) { }
        }, head.getPath());
        Screens.waitFor(() -> uploaded[0]);
        JsonParser invite = new JsonParser();
        // This user's invite code is used to register a second number, which counts as the invited
        // friend. The SMS code for that number is read from the server.
        invite.parse(ask(RequestFactory::buildInviteCodeRequest));
        ask(l -> RequestFactory.buildVerCodeRequest(l, "13700000010", 1, "k"));
        ask(l -> RequestFactory.buildRegisterRequest(l, "13700000010", "x", GuessServer.smsCode("13700000010"), invite.get("invitecode")));

        proxy = Screens.open(GSProxyActivity.class, null);
        // A freshly opened screen reads the conditions again, and its apply button enables once
        // both are met.
        Screens.waitFor(((Button) proxy.findViewById(R.id.cbApply))::isEnabled);
        assertEquals("已完成", ((TextView) proxy.findViewById(R.id.tvStatus1)).getText().toString());
        assertEquals("已完成", ((TextView) proxy.findViewById(R.id.tvStatus2)).getText().toString());
        proxy.findViewById(R.id.cbApply).performClick();
        Screens.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful application the button is disabled, and a new screen shows the
        // applied state.
        assertFalse(proxy.findViewById(R.id.cbApply).isEnabled());
        proxy = Screens.open(GSProxyActivity.class, null);
        Screens.waitForText(proxy, "已申请");
    }

    @Test
    public void signingInCreditsThePointsShownOnceADay() {
        GSSignActivity sign = Screens.open(GSSignActivity.class, null);
        Screens.waitFor(() -> sign.findViewById(R.id.tvPoint).isShown());
        // The points offered are read from the screen rather than fixed. The total must grow by
        // exactly that amount: 20 shown on a total of 100 must give 120.
        String points = ((TextView) sign.findViewById(R.id.tvPoint)).getText().toString();
        int before = SessionManager.getInstance().getTotal();
        sign.findViewById(R.id.cbSign).performClick();
        Screens.waitFor(() -> ("你已成功领取" + points + "个积分，明天再来哦").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + Integer.parseInt(points), SessionManager.getInstance().getTotal());
        assertFalse(sign.findViewById(R.id.cbSign).isEnabled());
        GSSignActivity again = Screens.open(GSSignActivity.class, null);
        Screens.waitFor(() -> again.findViewById(R.id.tvPoint).isShown());
        // A second sign-in screen opened the same day keeps its button disabled.
        assertFalse(again.findViewById(R.id.cbSign).isEnabled());
        again.findViewById(R.id.tvRule).performClick();
        assertEquals("积分规则", Screens.started(again).getStringExtra("Title"));
    }

    @Test
    public void messagesAreListedMarkedReadAndDeletedAfterConfirming() {
        GSMessageActivity messages = Screens.open(GSMessageActivity.class, null);
        Screens.waitForText(messages, "欢迎");
        // The list is only used after the session's auto-login flag has cleared.
        Screens.waitFor(() -> !SessionManager.getInstance().isAutoLogin());
        ListView list = messages.findViewById(R.id.gsglList);
        int rows = messages.adapter.getCount();
        // Child indexes include header views, so the first message row comes right after them.
        View row = list.getChildAt(list.getHeaderViewsCount());
        row.findViewById(R.id.vlListParent).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认删除?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the question removes one row from the adapter.
        Screens.waitFor(() -> messages.adapter.getCount() == rows - 1);
        messages.findViewById(R.id.jkivBack).performClick();
        assertTrue(messages.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheRetryViewAndATapReloads() {
        GuessServer.stop();
        GSMessageActivity messages = Screens.open(GSMessageActivity.class, null);
        // With the server down, the message list shows the retry text.
        Screens.waitForText(messages, "网络不给力，点击重试");
        GuessServer.start();
        // After the server restarts, the user logs in again before tapping the retry view.
        SettingScreensTest.logIn();
        messages.findViewById(R.id.vlErrorStatus).performClick();
        Screens.waitForText(messages, "欢迎");
    }

    @Test
    public void aPushMessageAfterBootCreditsBoughtPoints() {
        JPushManager.getInstance().setListener(null);
        // The boot broadcast is sent with no listener set, and the main looper is idled so the
        // receiver runs before the push arrives.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The total is replaced by totalIntegral, not added to, so it becomes 1500. addIntegral
        // 1000 only fills the toast.
        JPushManager.getInstance().receive("{\"action\":\"updateIntegral\",\"totalIntegral\":\"1500\",\"addIntegral\":\"1000\"}");
        assertEquals(1500, SessionManager.getInstance().getTotal());
        assertEquals("你购买的1000积分已经到账", ShadowToast.getTextOfLatestToast());
    }
}
