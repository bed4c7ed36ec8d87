package com.dalbeto.algorithm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Text cutting.
 */
public class JKAnalysis {

    /**
     * The text between the first from and the next to after it: ("bytes 10-99/100", " ", "-")
     * gives "10". Empty when either marker is missing.
     */
    public static String GetMiddleString(String src, String from, String to) {
        int start = src.indexOf(from);
        if (start < 0)
            return "";
        start += from.length();
        int end = src.indexOf(to, start);
        if (end < 0)
            return "";
        return src.substring(start, end);
    }

    /**
     * "a,b,c" split at "," gives [a, b, c]; an empty text gives [""].
     */
    public static ArrayList<String> Split(String src, String separator) {
        return new ArrayList<String>(Arrays.asList(src.split(Pattern.quote(separator))));
    }
}
