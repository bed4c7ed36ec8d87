/*
 * Checks three small screens on their own: the two-step province and city choice, GSLifeDialog of
 * a goods page, and the picture viewer GSImageActivity. Each is opened with Screens.open and
 * driven by item clicks, button clicks or touch events, then judged by its result code, result
 * intent or finishing. The city screen's result is handed to the province screen with
 * receiveResult, since Robolectric does not pass it back on its own.
 */
package com.calvedor.guess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.dalbeto.control.JKScaleImage;
import com.dalbeto.control.JKViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city choice of the address form, the chance dialog of a goods page and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @Test
    public void aProvinceAndThenOneOfItsCitiesAreChosen() {
        GSSelectCity1Activity provinces = Screens.open(GSSelectCity1Activity.class, null);
        ListView list = provinces.findViewById(R.id.gsnlList);
        assertTrue(Screens.texts(list).startsWith("北京\n上海\n广东\n"));
        // Position 0, 北京, starts no city screen: the province screen finishes at once with Item1
        // set and Item2 empty.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(provinces).getResultCode());
        assertEquals("北京", shadowOf(provinces).getResultIntent().getStringExtra("Item1"));
        assertEquals("", shadowOf(provinces).getResultIntent().getStringExtra("Item2"));

        provinces = Screens.open(GSSelectCity1Activity.class, null);
        ((ListView) provinces.findViewById(R.id.gsnlList)).performItemClick(null, 2, 2);
        Intent toCities = Screens.started(provinces);
        assertEquals(GSSelectCity2Activity.class.getName(), toCities.getComponent().getClassName());
        GSSelectCity2Activity cities = Screens.open(GSSelectCity2Activity.class, toCities);
        list = cities.findViewById(R.id.gsnlList);
        assertEquals("广州\n深圳\n珠海\n", Screens.texts(list));
        // Position 1 of 广州, 深圳, 珠海 picks 深圳; handed back, it makes the province screen finish with
        // both names.
        list.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());
        shadowOf(provinces).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertTrue(provinces.isFinishing());
        assertEquals("广东", shadowOf(provinces).getResultIntent().getStringExtra("Item1"));
        assertEquals("深圳", shadowOf(provinces).getResultIntent().getStringExtra("Item2"));
    }

    @Test
    public void theChanceDialogShowsItsKindAndItsShareButtonAnswersOk() {
        GSLifeDialog dialog = Screens.open(GSLifeDialog.class, new Intent().putExtra("Type", 1));
        // With Type 1 the dialog names 竞猜机会 without the used-up message.
        String shown = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.contains("竞猜机会"));
        assertFalse(shown.contains("今天的竞猜机会用完了"));
        dialog.findViewById(R.id.cbShare).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    @Test
    public void theViewerOpensAtTheTappedPictureLoadsItAndATapClosesIt() {
        Intent intent = new Intent().putExtra("Host", RequestFactory.getBaseUrl()).putExtra("Index", 1)
                .putStringArrayListExtra("ImagePath", new ArrayList<>(Arrays.asList("img/s1a.png", "img/s1b.png")));
        GSImageActivity viewer = Screens.open(GSImageActivity.class, intent);
        JKViewPager pager = viewer.findViewById(R.id.jkvpPager);
        assertEquals(1, pager.getCurrentItem());
        // Both pages, one per path, have to switch their ViewSwitcher to child 1 once the picture
        // is loaded.
        Screens.waitFor(() -> pager.getChildCount() == 2
                && ((ViewSwitcher) pager.getChildAt(0)).getDisplayedChild() == 1
                && ((ViewSwitcher) pager.getChildAt(1)).getDisplayedChild() == 1);
        JKScaleImage image = pager.getChildAt(0).findViewById(R.id.jkciImage);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap on the first page's image.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // Advancing the main looper by one second runs any delayed callbacks, after which the tap
        // has closed the viewer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }
}
