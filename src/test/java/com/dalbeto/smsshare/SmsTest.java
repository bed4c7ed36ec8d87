/*
 * Drives the register screen under Robolectric along two paths. In the first, the SMS share's
 * started intents are caught and replayed by hand, ending in an OK result faked from the compose
 * screen. In the second, an incoming SMS broadcast carries the code the server issued for a phone
 * number. Each test gets a fresh register screen, built before it and destroyed after it. The
 * share test reads its outcome from a field that the progress callback fills.
 */
package com.dalbeto.smsshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.activity.GSRegisterActivity;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.login.callback.AuthProgressCallback;
import com.dalbeto.smsshare.model.SmsData;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The SMS share opens the system's SMS screen; an incoming SMS fills in the register screen's code. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    private ActivityController<GSRegisterActivity> controller;
    private GSRegisterActivity screen;
    /**
     * Set only by the share callback, as the return code and message joined by a space, so the
     * assertion checks both at once.
     */
    private String result;

    @Before
    public void openRegisterScreen() {
        Screens.begin();
        controller = Robolectric.buildActivity(GSRegisterActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void closeRegisterScreen() {
        // The screen unregisters its SMS listener as it goes.
        controller.destroy();
    }

    @Test
    public void theSmsShareOpensTheSmsScreenAndReportsItsResult() {
        SmsShareHandler.getInstance().start(new AuthProgressCallback() {
            public void onProgress(int ret, String msg, int type) { result = ret + " " + msg; }
        }, new SmsData());
        // Robolectric records started activities instead of launching them, so the share handler's
        // intent is taken from the screen it was sent from and built into a real activity by hand.
        Intent start = shadowOf(screen).getNextStartedActivity();
        SMSShareActivity share = Robolectric.buildActivity(SMSShareActivity.class, start).setup().get();
        ShadowActivity.IntentForResult compose = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SENDTO, compose.intent.getAction());
        assertEquals("", compose.intent.getStringExtra("sms_body"));
        // Stands in for the SMS app closing with RESULT_OK, which is what makes the share activity
        // report through the callback.
        shadowOf(share).receiveResult(compose.intent, Activity.RESULT_OK, null);
        assertEquals("0 分享成功", result);
    }

    /** An SMS-DELIVER PDU from 1234 with a UCS-2 text. */
    private static byte[] pdu(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {0, 4, 4, (byte) 0x81, 0x21, 0x43, 0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0});
        byte[] body = text.getBytes("UTF-16BE");
        // OutputStream.write(int) keeps only the low eight bits, so this length byte holds only
        // for texts up to 255 bytes, that is 127 UTF-16 characters.
        out.write(body.length);
        out.write(body);
        return out.toByteArray();
    }

    @Test
    public void theCodeOfAnIncomingSmsFillsTheCodeField() throws Exception {
        ((EditText) screen.findViewById(R.id.jketUserName)).setText("13900000077");
        screen.findViewById(R.id.cbVerifyCode).performClick();
        Screens.waitForText(screen, "重新获取");
        String code = GuessServer.smsCode("13900000077");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The platform's SMS_RECEIVED broadcast carries its messages as an array of raw PDUs under
        // "pdus", one byte array each.
        sms.putExtra("pdus", new Object[] {pdu("【猜中拿走】您的验证码是" + code + "，请勿告诉他人")});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // The broadcast is delivered on the main looper, so it must be idled before the field is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(code, ((EditText) screen.findViewById(R.id.etCode)).getText().toString());
    }
}
