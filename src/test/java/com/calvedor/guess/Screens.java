package com.calvedor.guess;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvedor.guess.server.GuessServer;
import com.dalbeto.app.AppContext;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: the stand-in server, opening a screen as the app does, and waiting for answers. */
public final class Screens
{
    private Screens() {}

    /** Starts the stand-in server and marks the app as started through its launcher. */
    public static void begin()
    {
        GuessServer.start();
        AppContext.initialize();
    }

    /** Opens a screen with its Intent, as the app starts it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent)
    {
        if (intent == null) intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive there), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition)
    {
        long end = System.currentTimeMillis() + 10000;
        try
        {
            while (System.currentTimeMillis() < end)
            {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Waits until the screen shows the text somewhere in a visible TextView. */
    public static void waitForText(final Activity screen, final String text)
    {
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(text));
    }

    /** The visible texts under a view, one per line. */
    public static String texts(View view)
    {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out)
    {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The next screen the given one started (null if none). */
    public static Intent started(Activity screen)
    {
        return shadowOf(screen).getNextStartedActivity();
    }
}
