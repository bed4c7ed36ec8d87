/*
 * Robolectric tests for the user center, the user data screen and the nickname and password
 * screens it opens, each for a newly registered user. text and pick are also imported by the share
 * and promote tests. userData registers a phone and returns the data screen once its status
 * switcher shows the loaded child. After each save the tests read SessionManager: gender becomes
 * level, age becomes title, salary becomes summary, nickname becomes description and the avatar
 * becomes the base path. A failed save and a cancelled album pick are checked too.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static com.calvedor.guess.activity.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.activity.JKFileActivity;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user center, the user data screen (gender, age, salary, avatar) and the nickname and
 * password screens it opens, for a user who has just registered.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @After
    public void stopListeningForSms() {
        SmsReceiverManager.unregister();
    }

    static String text(Activity screen, int id) {
        // The cast covers buttons and edit texts too, since both extend TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps an entry of the list dialog on screen. */
    static void pick(int item) {
        // Entries are counted from 0, so pick(1) taps the second entry of the latest dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Registers a new user and opens the user data screen once it has loaded its choices. */
    static GSUserDataActivity userData(String phone) {
        signUp(phone, "secret");
        GSUserDataActivity data = Screens.open(GSUserDataActivity.class, null);
        ViewGroup status = data.findViewById(R.id.jkvsStatus);
        // Child 0 of jkvsStatus becomes visible once the screen's choices have loaded.
        Screens.waitFor(() -> status.getChildAt(0).getVisibility() == View.VISIBLE);
        return data;
    }

    @Test
    public void genderAgeAndSalaryArePickedFromListsAndSaved() {
        GSUserDataActivity data = userData("13900000011");
        // The phone is shown in groups of 3, 4 and 4 digits separated by two spaces.
        assertEquals("139  0000  0011", text(data, R.id.tvPhonenumber));
        click(data, R.id.vlSexy);
        // Entry 1 of the gender list is 女, and saving it sets the session level to 2.
        pick(1);
        assertEquals("女", text(data, R.id.tvSexy));
        Screens.waitFor(() -> SessionManager.getInstance().getLevel() == 2);
        click(data, R.id.vlAge);
        pick(1);
        Screens.waitFor(() -> "26-35".equals(SessionManager.getInstance().getTitle()));
        assertEquals("26-35", text(data, R.id.tvAge));
        click(data, R.id.vlSalary);
        pick(2);
        Screens.waitFor(() -> "5000-8000".equals(SessionManager.getInstance().getSummary()));
        assertEquals("5000-8000", text(data, R.id.tvSalary));
        // A change the server never gets puts the saved gender back.
        GuessServer.stop();
        click(data, R.id.vlSexy);
        pick(0);
        // The new choice 男 shows at once; when the save fails with 网络异常, the screen puts back the
        // saved 女.
        assertEquals("男", text(data, R.id.tvSexy));
        Screens.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("女", text(data, R.id.tvSexy));
    }

    @Test
    public void theUserCenterShowsTheUserAndOpensEachOfItsScreens() {
        signUp("13900000015", "secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GSUserCenterActivity.class);
        ActivityController<GSUserCenterActivity> center = Robolectric.buildActivity(GSUserCenterActivity.class, intent).setup();
        String shown = Screens.texts(center.get().getWindow().getDecorView());
        // A newly registered user has 100 points.
        assertTrue(shown, shown.contains("13900000015\n") && shown.contains("积分：100\n"));
        int[] rows = {R.id.vlUserData, R.id.jkivMessage, R.id.vlAddress, R.id.vlIntegral, R.id.vlMyGuess,
                R.id.vlMyBuy, R.id.vlMyCollect, R.id.vlSign};
        Class<?>[] screens = {GSUserDataActivity.class, GSMessageActivity.class, GSAddressActivity.class,
                GSBuyIntegralActivity.class, GSMyGuessActivity.class, GSMyBuyActivity.class, GSMyCollectActivity.class,
                GSSignActivity.class};
        // Each row is paired with the screen it must start; pause and resume bring the center back
        // to the front between taps.
        for (int i = 0; i < rows.length; i++) {
            click(center.get(), rows[i]);
            assertEquals(screens[i].getName(), Screens.started(center.get()).getComponent().getClassName());
            center.pause().resume();
        }
    }

    /** Opens the picture chooser that the avatar dialog's album entry starts, and answers it. */
    static void chooseFromAlbum(GSUserDataActivity data, int result, Intent answer) {
        // vlUrl opens the avatar dialog, and its entry 1 is the album.
        click(data, R.id.vlUrl);
        pick(1);
        ActivityController<JKFileActivity> chooser = Robolectric.buildActivity(JKFileActivity.class, Screens.started(data)).setup();
        Intent album = Screens.started(chooser.get());
        // The chooser asks for a picture with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(chooser.get()).receiveResult(album, result, answer);
        // The chooser finishes after either answer, a cancel or a picked file.
        assertTrue(chooser.get().isFinishing());
        chooser.destroy();
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploaded() throws Exception {
        GSUserDataActivity data = userData("13900000012");
        String before = SessionManager.getInstance().getBasePath();
        chooseFromAlbum(data, Activity.RESULT_CANCELED, null);
        // A cancelled pick starts no upload, so the loading dialog is not left showing.
        assertFalse(data.loadingDialog.isShowing());
        File picture = new File(data.getCacheDir(), "me.png");
        // An 80 by 80 blue PNG is written to the cache directory to be uploaded as the avatar.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chooseFromAlbum(data, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The loading dialog stays up until the upload returns, so its closing marks the end.
        Screens.waitFor(() -> !data.loadingDialog.isShowing());
        String avatar = SessionManager.getInstance().getBasePath();
        assertNotEquals(before, avatar);
        // After the upload the avatar path points at the server's own URL and keeps the .png
        // ending.
        assertTrue(avatar, avatar.startsWith(data.getString(R.string.server_url)) && avatar.endsWith(".png"));
    }

    @Test
    public void theNicknameIsChangedFromTheUserDataScreen() {
        GSUserDataActivity data = userData("13900000013");
        click(data, R.id.vlNickName);
        GSReplaceNicknameActivity nickname = Screens.open(GSReplaceNicknameActivity.class, Screens.started(data));
        type(nickname, R.id.etNickName, "猜神");
        click(nickname, R.id.tvFinish);
        Screens.waitFor(nickname::isFinishing);
        assertEquals("猜神", SessionManager.getInstance().getDescription());
    }

    @Test
    public void thePasswordIsChangedAndTheNewOneLogsIn() {
        GSUserDataActivity data = userData("13900000014");
        click(data, R.id.vlReplacePassword);
        GSReplacePasswordActivity change = Screens.open(GSReplacePasswordActivity.class, Screens.started(data));
        type(change, R.id.etNewPassword, "changed");
        click(change, R.id.cbOK);
        // Only the new password is filled in, so the check on the empty old password fires first.
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        click(change, R.id.jkivShowPassword);
        // The show-password toggle switches the new password field to visible plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) change.findViewById(R.id.etNewPassword)).getInputType());
        type(change, R.id.etOldPassword, "secret");
        click(change, R.id.cbOK);
        Screens.waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The session is cleared and the user logs in again with the new password, which shows the
        // server stored the change.
        SessionManager.getInstance().clearLogin();
        GSLoginActivity login = Screens.open(GSLoginActivity.class, null);
        type(login, R.id.jketUserName, "13900000014");
        type(login, R.id.etPassword, "changed");
        click(login, R.id.cbLogin);
        Screens.waitFor(login::isFinishing);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }
}
