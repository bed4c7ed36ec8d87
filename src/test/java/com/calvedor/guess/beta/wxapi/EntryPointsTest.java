/*
 * Runs logins, shares and payments through the app's managers and follows the Intents they start,
 * launching each target activity with Robolectric as the system would. The WeChat paths end in
 * WXEntryActivity or WXPayEntryActivity. There, answer() hands back the reply Intent that activity
 * started, as a new Intent, and that finally reaches the callback that writes result.
 * IWXAPI.setPaid decides whether a WeChat payment succeeds, and it is reset after each test.
 */
package com.calvedor.guess.beta.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvedor.guess.Screens;
import com.calvedor.guess.config.ShareDispatcher;
import com.calvedor.guess.config.ShareResultListener;
import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.job.callback.JobCallback;
import com.dalbeto.login.callback.LoginCallback;
import com.dalbeto.login.model.UserInfo;
import com.dalbeto.openqqshare.OpenQQShareActivity;
import com.dalbeto.pay.PayManager;
import com.dalbeto.pay.order.OrderRequest;
import com.dalbeto.wechatpay.WechatPayManager;
import com.dalbeto.wechatpay.bean.WechatPayOrder;
import com.dalbeto.wechatshare.WechatAuthManager;
import com.dalbeto.wechatshare.bean.WechatLoginParams;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Logins, shares and payments go out through the managers to the stand-in SDKs, which answer the
 * way WeChat, QQ and Alipay do: WeChat by starting the wxapi entry activity with its response.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    /**
     * Empty subclass so the base activity can be built. follow() reads the Intents started from
     * it.
     */
    public static class Host extends JKBaseActivity {
    }

    private Host host;
    /**
     * Joined text of the latest callback: "<type> <state> <success> <message>" for a share, "<ret>
     * <msg>" for login and pay.
     */
    private String result;

    private final LoginCallback login = new LoginCallback() {
        public void onResult(int ret, String msg, UserInfo info) { result = ret + " " + msg; }
    };
    private final JobCallback pay = new JobCallback() {
        public void onResult(int ret, String msg, String data) { result = ret + " " + msg; }
    };

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void unpay() {
        // setPaid is static state; resetting it keeps a paid state from leaking into the next
        // test.
        IWXAPI.setPaid(false);
    }

    /** Starts the activity the host was asked to start, as the system does, and returns it. */
    private <T extends JKBaseActivity> ActivityController<T> follow(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Fails early if the flow started a different activity than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** WeChat answers the entry activity on top by a new Intent (it is singleTop). */
    private void answer(ActivityController<?> entry) {
        // Reads the Intent the entry activity itself started, which carries the reply, and
        // delivers it back to the same instance.
        entry.newIntent(shadowOf(entry.get()).getNextStartedActivity());
    }

    private final ShareResultListener shared = new ShareResultListener() {
        public void onShareResult(int type, int state, boolean success, String message) {
            result = type + " " + state + " " + success + " " + message;
        }
    };

    @Test
    public void aWechatShareComesBackToTheAppsShareListener() throws Exception {
        File image = File.createTempFile("share", ".png");
        // Type 1 leads to the WeChat entry activity and type 3 to the QQ share activity, as the
        // two tests show. The temp file gives the share a real image path.
        ShareDispatcher.share(1, "title", "content", image.getPath(), "http://127.0.0.1/", shared);
        ActivityController<WXEntryActivity> entry = follow(WXEntryActivity.class);
        answer(entry);
        // The listener receives type 1, state 4 and success true. The same message also appears as
        // a toast, and the entry activity finishes itself.
        assertEquals("1 4 true 分享成功", result);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, entry.get().isFinishing());
    }

    @Test
    public void aQqShareComesBackToTheAppsShareListener() throws Exception {
        File image = File.createTempFile("share", ".png");
        ShareDispatcher.share(3, "title", "content", image.getPath(), "http://127.0.0.1/", shared);
        // No answer() step here: the QQ activity finishes and reports during its own setup.
        assertEquals(true, follow(OpenQQShareActivity.class).get().isFinishing());
        assertEquals("3 4 true 分享成功", result);
    }

    @Test
    public void aWechatLoginIsDeniedThroughTheEntryActivity() {
        ArrayList<String> scope = new ArrayList<String>();
        scope.add("snsapi_userinfo");
        WechatAuthManager.getInstance().login(login, WechatLoginParams.create("wx1", "secret", scope,
                WXEntryActivity.class.getName()));
        answer(follow(WXEntryActivity.class));
        // A denied login reaches the callback as ret 1 with its message.
        assertEquals("1 登录拒绝", result);
    }

    @Test
    public void aWechatPaymentIsNotPaidUnlessTheStandInIsSetPaid() {
        WechatPayOrder order = WechatPayOrder.create(WXPayEntryActivity.class.getName(), "wx1", "p", "prepay", "n", "1", "s");
        WechatPayManager.getInstance().run(pay, order);
        answer(follow(WXPayEntryActivity.class));
        // Unpaid gives ret 2. After setPaid(true), the same order gives ret 0.
        assertEquals("2 支付取消", result);

        IWXAPI.setPaid(true);
        WechatPayManager.getInstance().run(pay, order);
        answer(follow(WXPayEntryActivity.class));
        assertEquals("0 支付成功", result);
    }

    @Test
    public void anAlipayPaymentIsNotPaid() {
        PayManager.getInstance().run(pay, OrderRequest.create("order"));
        // No entry activity is involved; the result arrives asynchronously, so the test waits on
        // result instead of following an Intent.
        Screens.waitFor(() -> result != null);
        assertEquals("2 支付取消", result);
    }
}
