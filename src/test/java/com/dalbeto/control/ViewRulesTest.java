/*
 * Exercises four view behaviours with synthetic touches and an explicit 480×800 layout:
 * JKViewSwitcher visibility, GSGoodListView load-more, JKPullToRefresh refresh, and DialogUtils
 * dialogs. Every callback is logged in calls by the shared listeners, so each test asserts the
 * exact order and count of callbacks.
 */
package com.dalbeto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvedor.guess.control.GSGoodListView;
import com.dalbeto.callback.RefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewRulesTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Callback log, compared through List.toString, as in "[loadMore, loadMore]".
     */
    private final List<String> calls = new ArrayList<String>();
    private final RefreshListener listener = new RefreshListener() {
        public void onRefresh() { calls.add("refresh"); }
        public void onLoadMore() { calls.add("loadMore"); }
    };
    private final DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) { calls.add("which " + which); }
    };

    @Test
    public void switcherShowsOnlyTheChildAskedFor() {
        JKViewSwitcher switcher = new JKViewSwitcher(activity);
        for (int i = 0; i < 4; i++)
            switcher.addView(new View(activity));
        // Children not selected become GONE by default. After setUseInvisible(true) they become
        // INVISIBLE instead, keeping their layout space.
        switcher.showChild(2);
        assertEquals(View.GONE, switcher.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, switcher.getChildAt(2).getVisibility());
        assertEquals(View.GONE, switcher.getChildAt(3).getVisibility());
        switcher.setUseInvisible(true);
        switcher.showChild(1);
        assertEquals(View.VISIBLE, switcher.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, switcher.getChildAt(2).getVisibility());
    }

    @Test
    public void dragAtTheListEndLoadsMoreOnceUntilTheLoadIsFinished() {
        GSGoodListView list = new GSGoodListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(40, "item")));
        list.setRefreshListener(listener);
        // Forty rows with the selection at 40 put the list at its end, where an upward drag asks
        // for more.
        list.setSelection(40);
        layOut(list);
        dragUp(list);
        // The second drag adds nothing: load-more stays blocked until setRefreshing(false, false)
        // ends the load.
        dragUp(list);
        assertEquals("[loadMore]", calls.toString());
        list.setRefreshing(false, false);
        dragUp(list);
        assertEquals("[loadMore, loadMore]", calls.toString());
    }

    @Test
    public void pullDownRefreshesUntilStopped() {
        JKPullToRefresh pull = new JKPullToRefresh(activity);
        pull.addView(new View(activity));
        pull.setRefreshListener(listener);
        layOut(pull);
        // Down at y 100, then moves to 150 and 500, a 400 px downward pull that triggers one
        // refresh. dispatchTouchEvent is used so the layout's own dispatch path runs, unlike
        // dragUp.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 150, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500, 0));
        assertEquals("[refresh]", calls.toString());
        assertTrue(pull.isRefreshing());
        pull.stopRefresh();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void confirmDialogButtonReachesItsListener() {
        DialogUtils.createConfirmDialog(activity, "title", "message", "ok", dialogListener, "cancel");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's listener runs from a posted message, so the main looper is idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[which " + DialogInterface.BUTTON_POSITIVE + "]", calls.toString());
    }

    @Test
    public void listDialogHandsOnTheTappedIndex() {
        DialogUtils.createListDialog(activity, "title", new String[]{"camera", "album"}, dialogListener);
        // Tapping row 1 hands the listener which = 1, the row's position.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("[which 1]", calls.toString());
    }

    /**
     * Measures and then lays out at exactly 480×800, so the views have a size that the touch
     * coordinates fall inside.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** One gesture at the end of the list: down, two moves upward, lift. */
    private static void dragUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Each step moves 100 px up, from y 700 to 500. onTouchEvent is called directly, bypassing
        // dispatch.
        int[] ys = {700, 600, 500};
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
    }
}
