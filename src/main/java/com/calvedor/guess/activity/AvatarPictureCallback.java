package com.calvedor.guess.activity;

import com.dalbeto.algorithm.PictureChoiceListener;

class AvatarPictureCallback implements PictureChoiceListener
{
    final AvatarSourceListener holder;

    AvatarPictureCallback(AvatarSourceListener p_holder)
    {
        holder = p_holder;
    }

    @Override
    public void onFileChosen(String p_path)
    {
        holder.holder.activity.recycleFlag = false;
        // A null path skips the upload. The flag above is cleared in both cases.
        if (p_path != null)
        {
            holder.holder.activity.uploadAvatar(p_path);
        }
    }
}
