package com.dalbeto.config;

import com.dalbeto.algorithm.JKConvert;

/**
 * The version code the app last ran as, so an upgrade can be told and migrated once.
 */
public class VersionStore {
    private static final String KEY = "JKSYSTEM_VERSIONCODE";

    /**
     * 0 when no version was saved yet.
     */
    public static int getSavedVersion() {
        return JKConvert.toInt(PreferenceStore.getString(KEY));
    }

    /**
     * True when the running version differs from the saved one.
     */
    public static boolean isChanged() {
        return getSavedVersion() != JKSystem.GetVersionCode();
    }

    public static void saveVersion() {
        PreferenceStore.setString(KEY, JKConvert.toString(JKSystem.GetVersionCode()));
    }
}
