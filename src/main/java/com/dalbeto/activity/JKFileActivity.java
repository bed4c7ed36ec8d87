/*
 * On creation it opens the system picker for any openable file. It then turns the result into a
 * path, saves the path under the JKFILE_CHOICEFILE preference, hands it to JKFile.mChoiceListener
 * if one is set, and finishes. Cancelling saves an empty string and passes null to the listener.
 */
package com.dalbeto.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.PreferenceStore;

public class JKFileActivity extends JKBaseActivity{

    private final int requestCode = 0;

    /**
     * Content URIs are resolved through the MediaStore DATA column of the first row, and file URIs
     * by their path; any other scheme, a missing column or an empty result gives null.
     */
    private static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] columns = {MediaStore.Images.Media.DATA};
            Cursor cursor = (context.getContentResolver()).query(uri, columns, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        filePath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0 are handled; each one, including RESULT_OK with null
        // data, ends in finish.
        if(requestCode==this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = getPathFromUri(this, uri);
                        //保存地址
                        PreferenceStore.setString("JKFILE_CHOICEFILE", path);
                        if(JKFile.mChoiceListener!=null)
                            JKFile.mChoiceListener.onFileChosen(path);
                    } else {
                        // With no URI, the path comes from the filePath extra, which may be null.
                        String path = data.getStringExtra("filePath");
                        //保存地址
                        PreferenceStore.setString("JKFILE_CHOICEFILE", path);
                        if(JKFile.mChoiceListener!=null)
                            JKFile.mChoiceListener.onFileChosen(path);
                    }
                }
            }else if (resultCode == Activity.RESULT_CANCELED) {
                //保存地址
                PreferenceStore.setString("JKFILE_CHOICEFILE", "");
                if (JKFile.mChoiceListener != null)
                    JKFile.mChoiceListener.onFileChosen(null);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Filter to only show results that can be "opened"
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        // Goes through because super.onCreate has just set startAllowed.
        startActivityForResultIfAllowed(intent, requestCode);
    }
}
