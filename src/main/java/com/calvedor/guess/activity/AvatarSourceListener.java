/*
 * Starts picture selection for the avatar source picked in AvatarPickerClickListener's dialog, and
 * passes the result to AvatarPictureCallback.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.bean.JKCutPictureData;

class AvatarSourceListener implements DialogInterface.OnClickListener
{
    final AvatarPickerClickListener holder;

    AvatarSourceListener(AvatarPickerClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Set before the picker opens and cleared again in AvatarPictureCallback once a result
        // arrives, so the flag is up for the whole pick.
        holder.activity.recycleFlag = true;
        JKCutPictureData data = new JKCutPictureData();
        data.a = 1;
        data.b = 1;
        data.c = 360;
        data.d = 360;
        // the dialog lists the sources in the reverse order of ChoicePicture's source codes
        JKFile.ChoicePicture(1 - which, data, new AvatarPictureCallback(this));
    }
}
