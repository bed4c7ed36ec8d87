package com.dalbeto.core;

import android.util.Log;

/**
 * The framework's log, under one tag.
 */
public class Logger {
    private static final String TAG = "dalbeto";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
