/*
 * Static helpers with no state of their own. The parse methods trim first and catch every
 * exception, so null, blank, malformed and out-of-range text all give 0. Text and byte conversions
 * use UTF-8 throughout, and the screen-unit and resource helpers read AppContext.context, so
 * AppContext.init must have run before them.
 */
package com.dalbeto.algorithm;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.dalbeto.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Conversions between text, numbers, bytes and screen units. A text that is no number reads as 0.
 */
public class JKConvert {

    public static int toInt(String s) {
        try {
            // trim on null throws NullPointerException, which the catch turns into 0, as it does
            // for "2147483648", one past the int range.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        try {
            // Whole numbers only: "1.5" gives 0.
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(String s) {
        try {
            // Forms such as "1e3" (1000.0), "NaN" and "Infinity" parse as doubles rather than
            // falling to 0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String toString(int value) {
        return String.valueOf(value);
    }

    public static String toString(long value) {
        return String.valueOf(value);
    }

    public static String toString(double value) {
        return String.valueOf(value);
    }

    /**
     * Exactly decimals places, rounded half up: (12.5, 2) gives "12.50".
     */
    public static String toString(double value, int decimals) {
        // valueOf starts from the shortest decimal text of the double, so (1.005, 2) rounds 1.005
        // up to "1.01"; toPlainString keeps out exponent forms such as 1E+3.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * At most decimals places, without trailing zeros: (33.333, 1) gives "33.3", (50, 1) "50".
     */
    public static String toFormatDecimal(double value, int decimals) {
        // decimals 2 builds "0.##" and 0 builds "0"; DecimalFormat rounds half-even, so (2.5, 0)
        // gives "2" where toString(2.5, 0) gives "3".
        StringBuilder pattern = new StringBuilder("0");
        if (decimals > 0)
            pattern.append('.');
        for (int i = 0; i < decimals; i++)
            pattern.append('#');
        // US symbols keep "." as the separator whatever the device locale.
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String toString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String toString(InputStream is) {
        return toString(toByteArray(is));
    }

    public static byte[] toByteArray(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toByteArray(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            // On a read error the bytes gathered before it are still returned.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in every case, so the caller must not use it afterwards.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return out.toByteArray();
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        return toByteArray(bitmap, -1);
    }

    /**
     * @param quality JPEG quality 0-100; a negative value gives PNG
     */
    public static byte[] toByteArray(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value.
        if (quality < 0)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static int DipToPx(float dip) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.
        return (int) (dip * AppContext.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int SpToPx(float sp) {
        // scaledDensity also follows the user's font size setting.
        return (int) (sp * AppContext.context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Joins the texts, with spans[i] over texts[i].
     */
    public static SpannableStringBuilder MakeSpannableString(ArrayList texts, ArrayList spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // spans needs at least as many entries as texts, or spans.get throws.
        for (int i = 0; i < texts.size(); i++) {
            SpannableString part = new SpannableString(texts.get(i).toString());
            // Exclusive on both ends: text inserted later at a part's edge does not take its span.
            part.setSpan(spans.get(i), 0, part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(part);
        }
        return builder;
    }

    public static String toResourceString(int resId) {
        return AppContext.context.getString(resId);
    }
}
