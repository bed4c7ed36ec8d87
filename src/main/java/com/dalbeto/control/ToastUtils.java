package com.dalbeto.control;

import android.widget.Toast;

import com.dalbeto.app.AppContext;

/**
 * Shows a toast on the application context, so no Activity is needed.
 */
public class ToastUtils {

    public static void showToast(String text, int duration) {
        Toast.makeText(AppContext.context, text, duration).show();
    }
}
