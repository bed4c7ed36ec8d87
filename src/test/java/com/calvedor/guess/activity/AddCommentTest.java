/*
 * Drives a post's comment page under Robolectric. comments() starts on the home screen's share
 * page as a guest and checks the log-in toast. It then signs up and opens the page with the intent
 * the home screen started. Each test checks one behaviour: posting a comment, liking the post
 * once, opening an image, or retrying after a failed load. After each test the login is cleared
 * and the SMS receiver unregistered, so the next test starts signed out.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.GoodsScreensTest.next;
import static com.calvedor.guess.activity.GoodsScreensTest.shows;
import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A post's comment page, opened from the share page of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AddCommentTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @After
    public void logOut() {
        SessionManager.getInstance().clearLogin();
        SmsReceiverManager.unregister();
    }

    /**
     * Depth-first search that returns the first view with this id that is actually shown.
     * isShown() is false when the view or any ancestor is hidden, so a same-id view on a hidden
     * page is skipped. Returns null when nothing matches.
     */
    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** A new user taps the comment button of the first post on the home screen's share page. */
    static GSAddCommentActivity comments(String phone) {
        GSMainActivity home = Screens.open(GSMainActivity.class, null);
        click(home, R.id.vfShare);
        Screens.waitForText(home, "刚收到的手机，很好用！");
        // The share page can hold several views with this id, so the visible one is taken.
        View comment = shown(home.getWindow().getDecorView(), R.id.vlComment);
        // As a guest the tap only raises the log-in toast. The same view is tapped again after
        // sign-up, so the home screen has to stay open in between.
        comment.performClick();
        assertEquals("请登录后在评论", ShadowToast.getTextOfLatestToast());
        LoginScreensTest.signUp(phone, "secret");
        comment.performClick();
        Intent intent = next(home);
        // The comment button asks the page to open with the keyboard up.
        assertTrue(intent.getBooleanExtra("Keyboard", false));
        GSAddCommentActivity page = Screens.open(GSAddCommentActivity.class, intent);
        // Child 0 of the status switcher is the loaded content; child 1 is the error view.
        Screens.waitFor(() -> shows(page.statusSwitcher, 0));
        return page;
    }

    @Test
    public void thePostShowsWithItsCommentsAndTakesANewOne() {
        GSAddCommentActivity page = comments("13700000031");
        String texts = Screens.texts(page.getWindow().getDecorView());
        // The seeded post starts with no likes and one comment, so the counters read (0) and (1).
        assertTrue(texts, texts.contains("刚收到的手机，很好用！") && texts.contains("猜友(") && texts.contains("恭喜恭喜")
                && texts.contains("羡慕嫉妒恨吧(0)") && texts.contains("评论(1)"));
        // An empty send is refused with a toast, and nothing is posted.
        click(page, R.id.cbSend);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        type(page, R.id.etComment, "真好看");
        click(page, R.id.cbSend);
        Screens.waitForText(page, "评论(2)");
        assertTrue(Screens.texts(page.listView).contains("真好看"));
        // After a successful send the comment count goes from 1 to 2 and the input box is cleared.
        assertEquals("", page.commentEdit.getText().toString());
    }

    @Test
    public void aLikeCountsOnce() {
        GSAddCommentActivity page = comments("13700000032");
        click(page, R.id.vlAwesome);
        Screens.waitForText(page, "羡慕嫉妒恨吧(1)");
        assertFalse(page.awesomeNumView.isEnabled());
        // Reopening with the same intent shows that the like outlives this page instance, and the
        // like view stays disabled.
        GSAddCommentActivity again = Screens.open(GSAddCommentActivity.class, page.getIntent());
        Screens.waitForText(again, "羡慕嫉妒恨吧(1)");
        assertFalse(again.awesomeNumView.isEnabled());
    }

    @Test
    public void anImageOpensFullSize() {
        GSAddCommentActivity page = comments("13700000033");
        assertEquals(View.GONE, page.findViewById(R.id.jkivShare3).getVisibility());
        click(page, R.id.jkivShare2);
        Intent image = next(page);
        assertEquals(GSImageActivity.class.getName(), image.getComponent().getClassName());
        // Index is zero-based, so tapping the second image gives 1; both image paths are passed
        // along.
        assertEquals(1, image.getIntExtra("Index", -1));
        assertEquals(2, image.getStringArrayListExtra("ImagePath").size());
    }

    @Test
    public void aFailedLoadShowsRetryWhichLoadsThePost() {
        Intent intent = comments("13700000034").getIntent();
        GuessServer.stop();
        GSAddCommentActivity page = Screens.open(GSAddCommentActivity.class, intent);
        // With the server stopped the load fails and the switcher shows child 1, whose tap reloads
        // once the server is back.
        Screens.waitFor(() -> shows(page.statusSwitcher, 1));
        GuessServer.start();
        click(page, R.id.vlErrorStatus);
        Screens.waitFor(() -> shows(page.statusSwitcher, 0));
    }
}
