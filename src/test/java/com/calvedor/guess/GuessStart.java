package com.calvedor.guess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.control.JKViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: `mvn -q test -Dtest=GuessStart`. Starts the stand-in server, launches the
 * manifest's launcher activity, follows the screens it opens until the app settles, prints the
 * screen and its texts and draws it to target/screen.png. The app's files are kept in
 * target/app-files between starts, as a device keeps them: the guide shows on a first start; once
 * it is shown, the start taps through it as a new user does, so later starts open the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuessStart
{
    static final Path KEPT = Paths.get("target/app-files");

    @Test
    public void start() throws Exception
    {
        GuessServer.start();
        Path files = Paths.get(JKFile.GetPublicPath());
        copy(KEPT, files);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each screen is opened as the system would, until one opens no other.
        while (intent != null)
        {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            controller.windowFocusChanged(true);
            screen = controller.get();
            intent = settle(screen);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.print(shown(screen.getWindow().getDecorView()));
        draw(screen.getWindow().getDecorView(), new File("target/screen.png"));
        JKViewPager guide = (JKViewPager) screen.findViewById(R.id.jkpcGuide);
        if (guide != null)
        {
            // The guide: go to its last page and tap its start image, which stores that it was seen.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            settle(screen);
            for (View v : guide.getTouchables())
                if (v.getId() == R.id.jkivStart && v.isShown()) v.performClick();
        }
        copy(files, KEPT);
        GuessServer.stop();
    }

    /**
     * Runs the main looper, its clock twice as fast as the wall clock, until the screen opens
     * another or its texts stay the same for 3 s on its clock (at most 15 s: the home banner's
     * timer never stops).
     */
    static Intent settle(Activity screen) throws InterruptedException
    {
        String texts = "";
        long still = SystemClock.uptimeMillis(), end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && SystemClock.uptimeMillis() - still < 3000)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            String now = Screens.texts(screen.getWindow().getDecorView());
            if (!now.equals(texts))
            {
                texts = now;
                still = SystemClock.uptimeMillis();
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts that show on the screen (not those on pages beside it), one a line. */
    static String shown(View view)
    {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return "";
        String out = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "\n" : "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out += shown(((ViewGroup) view).getChildAt(i));
        return out;
    }

    static void draw(View view, File png) throws IOException
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void copy(Path from, Path to) throws IOException
    {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> all = Files.walk(from))
        {
            for (Path p : (Iterable<Path>) all::iterator)
            {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
