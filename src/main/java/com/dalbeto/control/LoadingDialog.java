/*
 * Progress dialog that checks its activity before showing or dismissing, using isDestroyed only
 * where the API level has it.
 */
package com.dalbeto.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

/**
 * Progress dialog the user cannot cancel; show does nothing once its activity is null, finishing
 * or destroyed, and dismiss does nothing once its activity is null or destroyed.
 */
public class LoadingDialog extends ProgressDialog {
    private Activity	activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void dismiss() {
        if (activity == null || !isShowing())
            return;

        // isDestroyed exists only from API 17, so older devices go straight to super.dismiss.
        // @TargetApi lets the guarded call compile without a lint error.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                if (activity.isDestroyed())
                    return;
                super.dismiss();
            } catch (Exception e) {
                // If the isDestroyed check or the dismissal throws, dismissal is tried once more
                // outside the check, and a second exception propagates.
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void show() {
        // Unlike dismiss, show also returns for a finishing activity. The isShowing check makes
        // repeated show calls a no-op, so no second window is opened.
        if (activity == null || activity.isFinishing() || isShowing())
            return;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                if (activity.isDestroyed())
                    return;
                super.show();
            } catch (Exception e) {
                super.show();
            }
        } else {
            super.show();
        }
    }
}
