/*
 * Keeps typed values in one private preferences file named NAME, fetched afresh on every call.
 * Each setter writes with commit, so the change is on disk before the call returns. Lists are
 * stored as JSON array text under a string key.
 */
package com.dalbeto.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbeto.app.AppContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's shared preferences. A key never set reads as "" or 0.
 */
public class PreferenceStore {
    private static final String NAME = "JKPreference";

    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    /**
     * An empty list when the key was never set.
     */
    public static ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            // The "[]" default makes an unset key parse as an empty array. Stored text that is not
            // a JSON array throws here, and the list comes back empty.
            JSONArray array = new JSONArray(prefs().getString(key, "[]"));
            for (int i = 0; i < array.length(); i++)
                list.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Each string becomes one array element, in order, and getList reads them back the same way.
     */
    public static void setList(String key, ArrayList<String> list) {
        prefs().edit().putString(key, new JSONArray(list).toString()).commit();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).commit();
    }
}
