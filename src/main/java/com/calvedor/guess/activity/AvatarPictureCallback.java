/*
 * Receives the picture path from JKFile.ChoicePicture and clears the recycleFlag that
 * AvatarSourceListener set before picking. It uploads the file only when a path came back.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.PictureChoiceListener;

class AvatarPictureCallback implements PictureChoiceListener
{
    final AvatarSourceListener holder;

    AvatarPictureCallback(AvatarSourceListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onFileChosen(String path)
    {
        holder.holder.activity.recycleFlag = false;
        // A null path still clears the flag above, but nothing is uploaded.
        if (path != null)
        {
            holder.holder.activity.uploadAvatar(path);
        }
    }
}
