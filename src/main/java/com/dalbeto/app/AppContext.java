package com.dalbeto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalbeto.activity.JKExceptionActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The framework's process-wide state: the application context, set by init from the Application
 * before any screen or HttpRequest is used, and whether the app came up through its launcher.
 */
public class AppContext {
    public static Context context = null;

    /**
     * Not 0: each JKBaseActivity installs a CrashHandler that opens crashActivityClass.
     */
    public static int debugMode = 0;

    public static Class crashActivityClass = JKExceptionActivity.class;

    private static boolean ready = false;

    /**
     * @param crashActivity class name of the crash screen; empty keeps JKExceptionActivity
     */
    public static void init(int debugMode, Context context, String crashActivity) {
        AppContext.debugMode = debugMode;
        AppContext.context = context;
        if (!crashActivity.equals("")) {
            try {
                crashActivityClass = Class.forName(crashActivity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * Called by the launcher screen: from here on every screen may set itself up.
     */
    public static void initialize() {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * False when the process was brought back straight into this screen, past the launcher: the
     * screen is finished and the launcher is started again.
     */
    public static boolean isReady(Activity activity) {
        if (!ready) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(launch);
            }
            activity.finish();
        }
        return ready;
    }
}
