package com.dalbeto.algorithm;

import android.content.Intent;

import com.dalbeto.activity.JKFileActivity;
import com.dalbeto.app.AppContext;
import com.dalbeto.bean.JKCutPictureData;
import com.dalbeto.config.JKSystem;
import com.dalbeto.config.PreferenceStore;
import com.dalbeto.core.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files under the app's storage, assets, and the picture choice through JKFileActivity.
 */
public class JKFile {
    /**
     * Told of the next choice made in JKFileActivity.
     */
    public static PictureChoiceListener mChoiceListener = null;

    /**
     * The app's own folder on external storage, or its internal files folder when there is none.
     */
    public static String GetPublicPath() {
        File dir = AppContext.context.getExternalFilesDir(null);
        return (dir != null ? dir : AppContext.context.getFilesDir()).getPath();
    }

    public static String GetPublicCachePath() {
        File dir = AppContext.context.getExternalCacheDir();
        return (dir != null ? dir : AppContext.context.getCacheDir()).getPath();
    }

    public static boolean IsExists(String path) {
        return new File(path).exists();
    }

    /**
     * Creates the folders that the file at path needs.
     */
    public static void CreateDir(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null)
            parent.mkdirs();
    }

    public static void DeleteFile(String path) {
        new File(path).delete();
    }

    /**
     * 0 when the file does not exist.
     */
    public static long GetFileSize(String path) {
        return new File(path).length();
    }

    /**
     * Replaces the file with data, creating its folders; false when it cannot be written.
     */
    public static boolean WriteFile(String path, byte[] data) {
        CreateDir(path);
        try {
            FileOutputStream out = new FileOutputStream(path);
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            Logger.error("写文件失败:" + path + " " + e.getMessage());
            return false;
        }
    }

    public static boolean WriteFile(String path, InputStream data) {
        return WriteFile(path, JKConvert.toByteArray(data));
    }

    /**
     * null when the asset does not exist.
     */
    public static InputStream ReadAssets(String path) {
        try {
            return AppContext.context.getAssets().open(path);
        } catch (IOException e) {
            Logger.error("读取资源失败:" + path + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Lets the user choose a picture; the path goes to listener and is kept for GetLastChoice.
     *
     * @param source 1 camera, 0 album
     */
    public static void ChoicePicture(int source, PictureChoiceListener listener) {
        mChoiceListener = listener;
        JKSystem.GetCurrentActivity().startActivity(new Intent(JKSystem.GetCurrentActivity(), JKFileActivity.class));
    }

    /**
     * @param cut the crop wanted: aspect cut.a:cut.b, output cut.c x cut.d pixels
     */
    public static void ChoicePicture(int source, JKCutPictureData cut, PictureChoiceListener listener) {
        ChoicePicture(source, listener);
    }

    /**
     * The path of the last chosen file, or null when the last choice was cancelled or none was
     * made.
     */
    public static String GetLastChoice() {
        String path = PreferenceStore.getString("JKFILE_CHOICEFILE");
        return path.equals("") ? null : path;
    }
}
