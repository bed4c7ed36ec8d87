// Stand-in for Baidu Mobstat's StatService (obfuscated member names, as the project calls them):
// records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    /** Page resumed. */
    public static void a(Context context) {
    }

    /** Page paused. */
    public static void b(Context context) {
    }

    /** An event with a label. */
    public static void a(Context context, String id, String label) {
    }

    /** An event. */
    public static void a(Context context, String id, boolean flag) {
    }

    /** Session timeout in seconds. */
    public static void a(int seconds) {
    }

    /** Debug switch. */
    public static void a(Context context, boolean enabled) {
    }

    /** Crash report switch. */
    public static void a(boolean enabled) {
    }
}
