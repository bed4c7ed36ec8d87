/*
 * Each method builds an AlertDialog on the activity and shows it at once. None returns the dialog,
 * so callers react only through the click listeners.
 */
package com.dalbeto.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Builds and shows the framework's alert dialogs on the given activity.
 */
public class DialogUtils {

    /**
     * The cancel button only closes the dialog.
     */
    public static void createConfirmDialog(Activity activity, String title, String message, String okText,
            DialogInterface.OnClickListener okListener, String cancelText) {
        showDialog(activity, title, message, okText, okListener, cancelText, null);
    }

    /**
     * The buttons are labelled okText and cancelText, and the dialog closes after either one is
     * tapped, once its listener has run.
     */
    public static void showDialog(Activity activity, String title, String message, String okText,
            DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener).show();
    }

    /**
     * The EditText becomes the dialog's whole content. Read its text inside okListener, which runs
     * before the dialog closes. An EditText that already sits in another layout cannot be added
     * here.
     */
    public static void createEditDialog(Activity activity, String title, EditText editText, String okText,
            DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity).setTitle(title).setView(editText).setPositiveButton(okText, okListener).show();
    }

    /**
     * The listener gets the index of the tapped item.
     */
    public static void createListDialog(Activity activity, String title, String[] items,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(items, listener).show();
    }
}
