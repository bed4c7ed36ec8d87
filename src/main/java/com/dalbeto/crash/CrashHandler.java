package com.dalbeto.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import com.dalbeto.app.AppContext;
import com.dalbeto.core.Logger;
import com.dalbeto.manager.ActivityStack;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Opens the crash screen with the stack trace of an uncaught exception; also ends the app and runs
 * the developer commands of the crash and debug screens.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String EXTRA_EXCEPTION = "JKException";

    private static long lastBackTime = 0;

    private final Class crashActivity;

    public CrashHandler(Class crashActivity) {
        this.crashActivity = crashActivity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        Intent intent = new Intent(AppContext.context, crashActivity);
        intent.putExtra(EXTRA_EXCEPTION, trace.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContext.context.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    /**
     * Finishes every screen and ends the process.
     */
    public static void exitApp() {
        clearState();
        Process.killProcess(Process.myPid());
    }

    /**
     * Finishes every tracked screen and empties the stack.
     */
    public static void clearState() {
        ActivityStack.finishAll();
        ActivityStack.reset();
    }

    /**
     * The first back press shows tip; a second one within ms milliseconds ends the app.
     */
    public static void confirmExit(int ms, String tip) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime < ms) {
            exitApp();
        } else {
            lastBackTime = now;
            Toast.makeText(AppContext.context, tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the public static no-argument method cmd of className and shows what it returns.
     */
    public static void reflect(Activity activity, String className, String cmd) {
        try {
            Object result = Class.forName(className).getMethod(cmd).invoke(null);
            if (activity != null && result != null)
                new AlertDialog.Builder(activity).setMessage(result.toString()).setPositiveButton(android.R.string.ok, null).show();
        } catch (Exception e) {
            Logger.error("reflect " + className + "." + cmd + ": " + e);
        }
    }

    /**
     * Hands the crash text to a mail app, addressed to the address typed on the crash screen.
     */
    public static void sendReport(Activity activity, String report, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_TEXT, report);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
