package com.dalbeto.algorithm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
public class DateFormatter {

    /**
     * @param seconds true when time counts seconds, false when it counts milliseconds
     */
    public static String format(boolean seconds, long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds ? time * 1000 : time));
    }
}
