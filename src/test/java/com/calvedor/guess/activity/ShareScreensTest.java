/*
 * Robolectric tests for posting a show-off on GSShareActivity and for the GSShareSuccessActivity
 * thanks screen. choose drives one picture pick: tapping a slot opens a list dialog, whose entry 1
 * starts JKFileActivity. That activity in turn starts the album, which the test answers with a
 * file URI or a cancel. picture writes a small PNG into the cache directory for this. The tests
 * check the slot order, the checks made on submit, the points shown after posting, sharing to
 * WeChat and QZone, and the thanks screen reached without points.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static com.calvedor.guess.activity.LoginScreensTest.type;
import static com.calvedor.guess.activity.MyListsTest.screen;
import static com.calvedor.guess.activity.UserScreensTest.pick;
import static com.calvedor.guess.activity.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.beta.wxapi.WXEntryActivity;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.activity.JKFileActivity;
import com.dalbeto.openqqshare.OpenQQShareActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Posting a show-off with pictures from the album, sharing it, and the screen that thanks for it. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {

    @Before
    public void start() {
        GuessServer.stop();
        Screens.begin();
    }

    @After
    public void stopListeningForSms() {
        SmsReceiverManager.unregister();
    }

    /** Taps a picture slot, picks the album and answers the album with the file (or cancels). */
    static void choose(ActivityController<GSShareActivity> share, int slot, File picture) {
        // Entry 1 of the dialog that the slot opens is the album.
        click(share.get(), slot);
        pick(1);
        // The chooser is built from the intent the share screen started, so it carries whatever
        // the share screen put in it.
        ActivityController<JKFileActivity> chooser = Robolectric.buildActivity(JKFileActivity.class, Screens.started(share.get()));
        // The share screen is paused while the chooser is in front and resumed at the end, as it
        // would be on a device.
        share.pause();
        chooser.setup();
        Intent album = Screens.started(chooser.get());
        // A null picture answers the album with RESULT_CANCELED and no data; otherwise it answers
        // RESULT_OK with the file's URI.
        shadowOf(chooser.get()).receiveResult(album, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picture == null ? null : new Intent().setData(Uri.fromFile(picture)));
        // The chooser is fully torn down before the share screen resumes.
        chooser.pause().stop().destroy();
        share.resume();
    }

    static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 60 by 40 red bitmap compressed as PNG gives a real image file for the share screen to
        // read.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void picturesArePickedFromTheAlbumOneSlotAfterAnother() throws Exception {
        signUp("13700000021", "secret");
        ActivityController<GSShareActivity> share = screen(GSShareActivity.class);
        // Slot 2 stays hidden until slot 1 holds a picture.
        assertEquals(View.GONE, share.get().findViewById(R.id.jkivUpload2).getVisibility());
        choose(share, R.id.jkivUpload1, null);
        // A cancelled pick adds no path.
        assertEquals(0, share.get().imagePaths.size());
        File first = picture("a.png");
        choose(share, R.id.jkivUpload1, first);
        assertEquals(first.getPath(), share.get().imagePaths.get(0));
        // Filling slot 1 stores the file's path as the first entry and reveals slot 2; filling
        // slot 2 then reveals slot 3.
        assertEquals(View.VISIBLE, share.get().findViewById(R.id.jkivUpload2).getVisibility());
        choose(share, R.id.jkivUpload2, picture("b.png"));
        assertEquals(2, share.get().imagePaths.size());
        assertEquals(View.VISIBLE, share.get().findViewById(R.id.jkivUpload3).getVisibility());
        // the pictures survive the screen being recreated
        share.recreate();
        assertEquals(2, share.get().imagePaths.size());
        assertEquals(View.VISIBLE, share.get().findViewById(R.id.jkivUpload3).getVisibility());
    }

    @Test
    public void aShowOffNeedsACommentAndAPictureAndEarnsPoints() throws Exception {
        signUp("13700000022", "secret");
        // opened from the main screen, without a goods id
        ActivityController<GSShareActivity> share = screen(GSShareActivity.class);
        // The comment is checked before the pictures: an empty comment is reported first, and the
        // missing picture only once text is typed.
        click(share.get(), R.id.cbSubmit);
        assertEquals("您还没有填写评论", ShadowToast.getTextOfLatestToast());
        type(share.get(), R.id.etComment, "收到了，很喜欢");
        click(share.get(), R.id.cbSubmit);
        assertEquals("您还没有选择图片", ShadowToast.getTextOfLatestToast());
        choose(share, R.id.jkivUpload1, picture("c.png"));
        click(share.get(), R.id.cbSubmit);
        // Submitting is asynchronous, so the test waits until the success screen has been started.
        Screens.waitFor(() -> shadowOf(share.get()).peekNextStartedActivity() != null);
        Intent toSuccess = Screens.started(share.get());
        // A post made from the main screen earns 10 points, passed on as the Point extra.
        assertEquals(10, toSuccess.getIntExtra("Point", 0));
        GSShareSuccessActivity success = Screens.open(GSShareSuccessActivity.class, toSuccess);
        // With a Point extra the tip shows the number of points, 10 here.
        assertEquals("恭喜获得10个积分\n积分可以兑换竞猜机会哦", text(success, R.id.tvTip));
        click(success, R.id.tvFinish);
        // tvFinish closes the thanks screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        // Passing that RESULT_OK back to the share screen makes it finish as well.
        shadowOf(share.get()).receiveResult(toSuccess, Activity.RESULT_OK, null);
        assertTrue(share.get().isFinishing());
    }

    @Test
    public void theCommentIsSharedToWechatMomentsAndQzone() {
        signUp("13700000023", "secret");
        ActivityController<GSShareActivity> share = screen(GSShareActivity.class);
        type(share.get(), R.id.etComment, "好东西");
        click(share.get(), R.id.jkivShareWechat);
        assertEquals(WXEntryActivity.class.getName(), Screens.started(share.get()).getComponent().getClassName());
        // The share screen is paused and resumed so that it is in front again before the QZone
        // tap.
        share.pause().resume();
        click(share.get(), R.id.jkivShareQZone);
        Intent qq = Screens.started(share.get());
        assertEquals(OpenQQShareActivity.class.getName(), qq.getComponent().getClassName());
        click(share.get(), R.id.jkivBack);
        assertTrue(share.get().isFinishing());
    }

    @Test
    public void withoutPointsTheThanksScreenThanksAndLeadsHome() {
        signUp("13700000024", "secret");
        // Opened without a Point extra, the thanks screen shows only the thank-you tip.
        ActivityController<GSShareSuccessActivity> success = screen(GSShareSuccessActivity.class);
        assertEquals("小猜万分感谢你的晒单!", text(success.get(), R.id.tvTip));
        click(success.get(), R.id.vlGoOn);
        assertEquals(GSMainActivity.class.getName(), Screens.started(success.get()).getComponent().getClassName());
        click(success.get(), R.id.jkivBack);
        assertTrue(success.get().isFinishing());
        // Leaving through the back icon does not set RESULT_OK, so a share screen waiting on this
        // result would not close.
        assertFalse(shadowOf(success.get()).getResultCode() == Activity.RESULT_OK);
    }
}
