package com.dalbeto.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.app.AppContext;
import com.dalbeto.manager.ActivityStack;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The device, the package and the screen on top.
 */
public class JKSystem {

    /**
     * The screen last added to the stack, or null when there is none.
     */
    public static JKBaseActivity GetCurrentActivity() {
        ArrayList<JKBaseActivity> activities = ActivityStack.getActivities();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The screen size in pixels for an orientation: 1 portrait (x the shorter side), else
     * landscape.
     */
    public static Point GetScreenOrientation(int orientation) {
        DisplayMetrics dm = AppContext.context.getResources().getDisplayMetrics();
        int shorter = Math.min(dm.widthPixels, dm.heightPixels);
        int longer = Math.max(dm.widthPixels, dm.heightPixels);
        return orientation == Configuration.ORIENTATION_PORTRAIT ? new Point(shorter, longer) : new Point(longer, shorter);
    }

    public static int GetVersionCode() {
        try {
            return AppContext.context.getPackageManager().getPackageInfo(GetPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String GetVersionString() {
        try {
            return AppContext.context.getPackageManager().getPackageInfo(GetPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String GetPackageName() {
        return AppContext.context.getPackageName();
    }

    public static String GetApplicationName() {
        return AppContext.context.getApplicationInfo().loadLabel(AppContext.context.getPackageManager()).toString();
    }

    public static float GetDensity() {
        return AppContext.context.getResources().getDisplayMetrics().density;
    }

    public static int GetStatusHeight() {
        Resources res = AppContext.context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * An id made once for this installation and kept.
     */
    public static String GetGUID() {
        String guid = PreferenceStore.getString("JKSYSTEM_GUID");
        if (guid.equals("")) {
            guid = UUID.randomUUID().toString();
            PreferenceStore.setString("JKSYSTEM_GUID", guid);
        }
        return guid;
    }

    /**
     * The device id that the system lets apps read (Settings.Secure.ANDROID_ID).
     */
    public static String GetAndroidImei() {
        String id = Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void OpenKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void CloseKeyboard(View view) {
        ((InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hands the package file to the system installer, which asks the user even when silent is set.
     */
    public static void InstallPackage(String apkPath, boolean silent) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file:// address may not leave the app, so the installer gets a content address that it may read.
        intent.setDataAndType(FileProvider.getUriForFile(AppContext.context, AppContext.context.getPackageName() + ".fileprovider", new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AppContext.context.startActivity(intent);
    }

    /**
     * Keeps text at its designed size whatever font scale the user chose.
     */
    public static void SetDefaultFontSize() {
        Resources res = AppContext.context.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
