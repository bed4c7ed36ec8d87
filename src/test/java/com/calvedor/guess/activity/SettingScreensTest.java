/*
 * Robolectric tests for GSSettingActivity and the about, feedback and agreement screens it opens.
 * opened(row) opens a new settings screen, taps a row and returns the intent it started, and the
 * test then opens that intent with Screens.open. logIn signs the fixed phone in through the login
 * screen, which the logout and feedback tests need. The update check is driven by upgradeTo, which
 * feeds a JSON reply straight into CheckUpdateCallback and taps the offer dialog. The sound switch
 * is checked against the shared ConfigFile under JKCache/APK/Config.
 */
package com.calvedor.guess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;

import org.apache.cordova.CordovaWebView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the screens it opens: about, feedback and the user agreement page. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    /** Logs the seeded user in through the login screen. */
    static void logIn() {
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        LoginScreensTest.type(login, R.id.jketUserName, "13800000000");
        LoginScreensTest.type(login, R.id.etPassword, "secret");
        LoginScreensTest.click(login, R.id.cbLogin);
        // The login screen finishing is the sign that the login went through.
        Screens.waitFor(login::isFinishing);
    }

    static Intent opened(int row) {
        GSSettingActivity settings = Screens.open(GSSettingActivity.class, null);
        settings.findViewById(row).performClick();
        // Only the intent is returned; the target screen is not created here.
        return Screens.started(settings);
    }

    @Test
    public void settingsShowTheVersionAndTheSoundSwitchFlipsTheStoredSetting() {
        // Logging out first means the settings screen must not offer 退出登录, as checked below.
        SessionManager.getInstance().clearLogin();
        GSSettingActivity settings = Screens.open(GSSettingActivity.class, null);
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).contains("当前版本1.0"));
        assertFalse(Screens.texts(settings.getWindow().getDecorView()).contains("退出登录"));
        ToggleButton sound = settings.findViewById(R.id.jktbSound);
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(sound.isChecked());
        // Switching sound off writes "0" under GUESS_SOUND in the shared config file.
        assertEquals("0", new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config").get("GUESS_SOUND"));
        sound.performClick();
        assertTrue(sound.isChecked());
        settings.findViewById(R.id.jkivBack).performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * The update server's address is hidden in the code, so its reply is handed to the screen's
     * callback here: a newer version asks to upgrade, and upgrading downloads the package with its
     * progress in a notification, then hands it to the installer.
     */
    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloadedAndInstalled() throws Exception {
        GSSettingActivity settings = Screens.open(GSSettingActivity.class, null);
        NotificationManager notifications = settings.getSystemService(NotificationManager.class);
        // a version without a package to download leaves no download behind
        upgradeTo(settings, "{\"flag\":\"0\",\"result\":{\"version_code\":\"2\",\"version_name\":\"1.1\",\"alert\":\"修复问题\",\"force\":\"0\"}}");
        // The first reply has no url field, so no download notification is posted.
        assertEquals(0, shadowOf(notifications).size());
        // The second reply adds a url under the local server's base URL, and the file there is
        // downloaded as the package.
        String reply = "{\"flag\":\"0\",\"result\":{\"version_code\":\"2\",\"version_name\":\"1.1\",\"alert\":\"修复问题\",\"force\":\"0\",\"url\":\""
                + RequestFactory.getBaseUrl() + "img/update.png\"}}";
        upgradeTo(settings, reply);
        // The notification title is built from the download prefix, the app name and the reply's
        // version_name, 1.1.
        assertEquals("正在下载猜中拿走1.1", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // The download finishes asynchronously, so the test polls until the installer has been
        // started.
        Screens.waitFor(() -> shadowOf(settings.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer gets a content address that it is allowed to read
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The content URI opens through the app's own resolver and gives at least one byte.
        assertTrue(settings.getContentResolver().openInputStream(install.getData()).read() >= 0);
        // The progress notification is removed once the installer is started.
        assertEquals(0, shadowOf(notifications).size());
    }

    /** Checks for an update, gets the reply and taps to upgrade. */
    static void upgradeTo(GSSettingActivity settings, String reply) {
        settings.findViewById(R.id.vlUpdate).performClick();
        // Tapping vlUpdate shows the loading dialog while the check is pending.
        assertTrue(settings.loadingDialog.isShowing());
        // The callback is built around the screen's click listener and gets only the reply body;
        // the other two arguments are null.
        new CheckUpdateCallback(new CheckUpdateClickListener(settings)).onSuccess(null, reply, null);
        // Handling the reply hides the loading dialog before the offer dialog appears.
        assertFalse(settings.loadingDialog.isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The reply's alert text becomes the offer dialog's message.
        assertEquals("修复问题", shadowOf(offer).getMessage().toString());
        // The main looper is idled so that work posted while the dialog was shown runs before its
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Exactly one main looper task is run after the positive button is tapped.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void loggingOutClearsTheSessionAndClosesSettings() {
        logIn();
        GSSettingActivity settings = Screens.open(GSSettingActivity.class, null);
        // The logout row is visible only because logIn ran first.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.vlLogout).getVisibility());
        settings.findViewById(R.id.vlLogout).performClick();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutOpensFromSettingsAndItsBackIconClosesIt() {
        GSAboutUsActivity about = Screens.open(GSAboutUsActivity.class, opened(R.id.vlAboutUs));
        assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("关于我们"));
        about.findViewById(R.id.jkivBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackNeedsTextAndIsThankedOnceSent() {
        logIn();
        GSFeedbackActivity feedback = Screens.open(GSFeedbackActivity.class, opened(R.id.vlFeedback));
        EditText contact = feedback.findViewById(R.id.etContact);
        // The contact field is filled in with the logged-in user's phone.
        assertEquals("13800000000", contact.getText().toString());
        // Sending with empty feedback text is refused with a toast.
        feedback.findViewById(R.id.cbSend).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("希望多上架一些数码商品");
        // An Enter key-up in the contact field sends the feedback, just as cbSend does, and the
        // screen then finishes.
        contact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.waitFor(feedback::isFinishing);
        assertEquals("感谢你的热心反馈，你的意见我们已经收到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementPageLoadsInTheWebViewWithItsTitle() {
        Intent intent = opened(R.id.vlProtocol);
        GSWebViewActivity page = Screens.open(GSWebViewActivity.class, intent);
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("用户协议"));
        CordovaWebView web = page.findViewById(R.id.cwvView);
        // The web view loads the URL passed in the intent's "Url" extra.
        assertEquals(intent.getStringExtra("Url"), shadowOf(web).getLastLoadedUrl());
        // A WebViewHolder is registered as the page's JavaScript interface named Guess.
        assertTrue(shadowOf(web).getJavascriptInterface("Guess") instanceof WebViewHolder);
        // The chrome client's progress callback is fed 40, and the screen's progress bar follows
        // it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((ProgressBar) page.findViewById(R.id.pbProgress)).getProgress());
        page.findViewById(R.id.jkivBack).performClick();
        assertTrue(page.isFinishing());
    }
}
