package com.dalbeto.algorithm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

import com.dalbeto.app.AppContext;

/**
 * Bitmap loading, measuring and shaping.
 */
public class JKPicture {
    /**
     * Hands the {BitmapCallback, Bitmap} pairs of the decode threads to their callbacks on the main
     * thread.
     */
    static final Handler hlHandler = new BitmapResultHandler(Looper.getMainLooper());

    public static Bitmap LoadBitmap(int resId) {
        return BitmapFactory.decodeResource(AppContext.context.getResources(), resId);
    }

    public static Bitmap LoadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap LoadBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Decoded and scaled to width x height, in dp when suitScreen, else in pixels.
     */
    public static Bitmap LoadBitmap(byte[] data, float width, float height, boolean suitScreen) {
        return fit(LoadBitmap(data), width, height, suitScreen);
    }

    public static Bitmap LoadAssetsBitmap(String path) {
        InputStream in = JKFile.ReadAssets(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Bitmap LoadAssetsBitmap(String path, float width, float height, boolean suitScreen) {
        return fit(LoadAssetsBitmap(path), width, height, suitScreen);
    }

    private static Bitmap fit(Bitmap bitmap, float width, float height, boolean suitScreen) {
        if (suitScreen)
            return Scale(bitmap, JKConvert.DipToPx(width), JKConvert.DipToPx(height), false);
        return Scale(bitmap, width, height, false);
    }

    /**
     * Bytes held by the bitmap's pixels.
     */
    public static int GetBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    /**
     * Width and height of the picture file, read without decoding its pixels.
     */
    public static Point GetBitmapSizeOnly(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * @param byRatio true: x and y multiply the size; false: x and y are the new size in pixels
     */
    public static Bitmap Scale(Bitmap bitmap, float x, float y, boolean byRatio) {
        int width = Math.max(1, Math.round(byRatio ? bitmap.getWidth() * x : x));
        int height = Math.max(1, Math.round(byRatio ? bitmap.getHeight() * y : y));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A copy with corners rounded by radius; half the side of a square gives a circle.
     */
    public static Bitmap SetRoundBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
