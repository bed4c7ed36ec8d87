/*
 * Robolectric tests for the splash screen GSLoadingActivity and the first-run guide
 * GSGuideActivity. splash runs the splash as the system would and returns the intent it started.
 * Whether that intent opens the guide or home depends on GUESS_GUIDE in the shared config file.
 * guideOnLastPage opens the guide on its last page. assertGuideDone checks the common outcome of
 * the two ways of leaving it: home is started, the guide finishes, and GUESS_GUIDE is set to "1".
 */
package com.calvedor.guess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.config.SelectionState;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.control.JKViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash screen and the guide shown on a first run. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    static ConfigFile config() {
        return new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
    }

    /** The splash as the system starts it: created, focused, then 2 s on the clock. */
    static Intent splash(Intent intent) {
        ActivityController<GSLoadingActivity> c = Robolectric.buildActivity(GSLoadingActivity.class, intent).setup();
        // Window focus and 2 s of main looper time are both given before the splash is expected to
        // have finished.
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(c.get().isFinishing());
        return Screens.started(c.get());
    }

    @Test
    public void firstRunShowsTheGuide() {
        // With GUESS_GUIDE not set in this test, the splash starts the guide.
        assertEquals(GSGuideActivity.class.getName(), splash(new Intent()).getComponent().getClassName());
    }

    @Test
    public void laterRunsOpenHomeWithThePushExtras() {
        config().set("GUESS_GUIDE", "1");
        // The JPush and Activity extras given to the splash are carried over to the home intent
        // unchanged.
        Intent home = splash(new Intent().putExtra("JPush", true).putExtra("Activity", "GSMyBuyActivity"));
        assertEquals(GSMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("JPush", false));
        assertEquals("GSMyBuyActivity", home.getStringExtra("Activity"));
    }

    @Test
    public void aRecreatedScreenKeepsTheMarketTheSplashSet() {
        splash(new Intent());
        Robolectric.buildActivity(GSAboutUsActivity.class).setup().recreate();
        // The splash sets SelectionState.selectedName to "baidu", and the value is still there
        // after another screen is recreated.
        assertEquals("baidu", SelectionState.selectedName);
    }

    static GSGuideActivity guideOnLastPage() {
        GSGuideActivity guide = Screens.open(GSGuideActivity.class, null);
        JKViewPager pager = (JKViewPager) guide.findViewById(R.id.jkpcGuide);
        assertEquals(4, pager.getAdapter().getCount());
        // Page index 3 is the last of the four, reached without smooth scrolling; idling lets the
        // page lay out.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    static void assertGuideDone(GSGuideActivity guide) {
        assertEquals(GSMainActivity.class.getName(), Screens.started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertEquals("1", config().get("GUESS_GUIDE"));
    }

    @Test
    public void startImageOnTheLastPageOpensHome() {
        GSGuideActivity guide = guideOnLastPage();
        View start = null;
        // Only a jkivStart that is actually shown is taken, so a view with the same id on a page
        // that is not on screen is ignored.
        for (View v : guide.findViewById(R.id.jkpcGuide).getTouchables())
            if (v.getId() == R.id.jkivStart && v.isShown()) start = v;
        assertFalse(guide.isFinishing());
        start.performClick();
        assertGuideDone(guide);
    }

    @Test
    public void swipingPastTheLastPageOpensHome() {
        GSGuideActivity guide = guideOnLastPage();
        View pager = guide.findViewById(R.id.jkpcGuide);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // A left drag starts at x 250 and moves in 20 px steps down to x 30, 11 moves 10 ms apart,
        // then lifts; on the last page this swipe leads home once the looper has run for 1 s.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
        for (int x = 230; x >= 30; x -= 20)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 30, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertGuideDone(guide);
    }
}
