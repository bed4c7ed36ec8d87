/*
 * Drives the login, registration, password reset and account-binding screens under Robolectric,
 * checking toasts, started intents and the SessionManager state each flow leaves behind. Each test
 * starts from Screens.begin(), then opens screens, types into fields by id, clicks, and waits in
 * Screens.waitFor wherever a server answer is pending. Results that a device would route back to
 * the caller are passed over by hand with receiveResult, so the login screen sees what
 * registration or reset returned. The static helpers type, click, waitForToast, typeSmsCode and
 * signUp are shared with the other screen tests in this package.
 */
package com.calvedor.guess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.openqqshare.OpenQQLoginActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, registration with the SMS code, password reset, binding a phone to a QQ or WeChat
 * account, and the QQ and WeChat logins through their stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    /** As the screens do when they close: the SMS receiver lives on the test's application. */
    @After
    public void stopListeningForSms() {
        SmsReceiverManager.unregister();
    }

    /**
     * Sets the text straight on the view with that id, cast to TextView so EditText fields work
     * too; no key events are dispatched.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        // performClick runs the view's click listener at once on the test thread; anything the
        // listener sends to the server still has to be waited for by the caller.
        screen.findViewById(id).performClick();
    }

    static void waitForToast(String text) {
        // Polls until the latest toast's text equals the given one; calling equals on the expected
        // text keeps a null latest toast, before any toast is shown, from throwing.
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for the SMS code on a register, reset or bind screen and types it as the user reads it. */
    static void typeSmsCode(Activity screen, String phone) {
        type(screen, R.id.jketUserName, phone);
        // Waiting until the screen shows 重新获取 marks that the code request was handled, so
        // GuessServer.smsCode has a code for this phone when it is read next.
        click(screen, R.id.cbVerifyCode);
        Screens.waitForText(screen, "重新获取");
        type(screen, R.id.etCode, GuessServer.smsCode(phone));
    }

    /**
     * A new user opens registration from the login screen, first types a wrong code, then the SMS
     * code; the login screen gets the account back and logs in with it.
     */
    static GSLoginActivity signUp(String phone, String password) {
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        click(login, R.id.tvRegister);
        Intent toRegister = Screens.started(login);
        GSRegisterActivity register = Screens.open(GSRegisterActivity.class, toRegister);
        type(register, R.id.etPassword, password);
        typeSmsCode(register, phone);
        String code = GuessServer.smsCode(phone);
        // The wrong code only has to differ from the real one: 999999, or 999998 when the real
        // code is 999999, so the first attempt always fails with the wrong-code toast.
        type(register, R.id.etCode, code.equals("999999") ? "999998" : "999999");
        click(register, R.id.cbRegister);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        type(register, R.id.etCode, code);
        click(register, R.id.cbRegister);
        Screens.waitFor(register::isFinishing);
        // Robolectric does not deliver a finished activity's result to its caller, so the register
        // screen's result intent is handed to the login screen for the request it made.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        // The login screen finishing shows it logged in with the account it was handed.
        Screens.waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndIsLoggedIn() {
        GSLoginActivity login = signUp("13900000001", "secret1");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("13900000001", SessionManager.getInstance().getUsername());
        // A freshly registered account holds a total of 100.
        assertEquals(100, SessionManager.getInstance().getTotal());
    }

    @Test
    public void registeringNeedsTheAgreementTickedAndTheAgreementOpens() {
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        click(login, R.id.tvRegister);
        GSRegisterActivity register = Screens.open(GSRegisterActivity.class, Screens.started(login));
        // cbRegister stays disabled after a click on vlSelect and becomes enabled after one on
        // jkivSelect.
        click(register, R.id.vlSelect);
        assertFalse(register.findViewById(R.id.cbRegister).isEnabled());
        click(register, R.id.jkivSelect);
        assertTrue(register.findViewById(R.id.cbRegister).isEnabled());
        click(register, R.id.tvUserProtocol);
        Intent agreement = Screens.started(register);
        assertEquals(GSWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("Title"));
    }

    @Test
    public void aReturningUserLogsInWithPhoneAndPassword() {
        signUp("13900000002", "secret2");
        // clearLogin drops the session signUp left behind, so the login screen has to log in
        // again.
        SessionManager.getInstance().clearLogin();
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        click(login, R.id.cbLogin);
        // Empty fields are checked before any request, phone first and then password, each with
        // its own toast.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.jketUserName, "13900000002");
        click(login, R.id.cbLogin);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPassword, "secret2");
        // jkivShowPassword switches the field to the visible-password input type, the OR of the
        // text class and the visible-password variation.
        click(login, R.id.jkivShowPassword);
        EditText password = login.findViewById(R.id.etPassword);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        // Releasing Enter in the password field submits the login just as cbLogin does.
        password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.waitFor(login::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("13900000002", SessionManager.getInstance().getUsername());
        // the login is kept where no other app reads it
        assertEquals("", StartScreensTest.config().get("GUESS_PASSWORD"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        signUp("13900000003", "old-secret");
        SessionManager.getInstance().clearLogin();
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        click(login, R.id.tvForgotPassword);
        Intent toForgot = Screens.started(login);
        GSForgotActivity forgot = Screens.open(GSForgotActivity.class, toForgot);
        type(forgot, R.id.jketUserName, "13900000003");
        type(forgot, R.id.etPassword, "new-secret");
        // With phone and new password but no code, reset refuses at once with the empty-code
        // toast.
        click(forgot, R.id.cbForgot);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        typeSmsCode(forgot, "13900000003");
        click(forgot, R.id.cbForgot);
        Screens.waitFor(forgot::isFinishing);
        assertEquals("密码重置成功，请用新密码登录", ShadowToast.getTextOfLatestToast());
        // Reset's result carries the phone back, and the login screen fills jketUserName with it,
        // so only the new password is typed.
        shadowOf(login).receiveResult(toForgot, Activity.RESULT_OK, shadowOf(forgot).getResultIntent());
        assertEquals("13900000003", ((TextView) login.findViewById(R.id.jketUserName)).getText().toString());
        type(login, R.id.etPassword, "new-secret");
        click(login, R.id.cbLogin);
        Screens.waitFor(login::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void aQqAccountIsBoundToAPhoneWithTheSmsCodeAndLoggedIn() {
        SessionManager.getInstance().clearLogin();
        // Type 2 with OpenID, AppID and AccessToken are the extras the bind screen is opened with
        // for a QQ account.
        Intent intent = new Intent().putExtra("Type", 2).putExtra("OpenID", "qq-open-1")
                .putExtra("AppID", "qq-app").putExtra("AccessToken", "qq-token");
        GSBindActivity bind = Screens.open(GSBindActivity.class, intent);
        // Asking for a code before a phone is typed only shows the enter-your-phone toast.
        click(bind, R.id.cbVerifyCode);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        typeSmsCode(bind, "13900000004");
        click(bind, R.id.cbRegister);
        Screens.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // After binding, the session's user name is the bound phone.
        assertEquals("13900000004", SessionManager.getInstance().getUsername());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void qqAndWechatLoginsComeBackRefusedFromTheirStandIns() {
        SessionManager.getInstance().clearLogin();
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        click(login, R.id.jkivQQ);
        // Opening the OpenQQLoginActivity the login screen started lets it run, after which the
        // login screen's latest toast is 登录失败.
        Screens.open(OpenQQLoginActivity.class, Screens.started(login));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // The WeChat button shows its toast at once; the login screen stays open and nobody is
        // logged in.
        click(login, R.id.jkivWechat);
        assertEquals("微信回调Activity配置错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
