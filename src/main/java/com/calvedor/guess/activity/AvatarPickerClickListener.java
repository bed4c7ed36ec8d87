/*
 * Opens a two-entry list dialog for the avatar source, taking a photo first and the phone album
 * second, and passes the tapped index to AvatarSourceListener.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.DialogUtils;

class AvatarPickerClickListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    AvatarPickerClickListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        DialogUtils.createListDialog(activity, "头像选择", new String[]{"拍照", "从手机相册选择"}, new AvatarSourceListener(this));
    }
}
