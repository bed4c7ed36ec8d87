package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;

/**
 * Shows the chosen gender before the server answers. GenderUpdateCallback puts back the stored
 * value if the change fails.
 */
class GenderSelectListener implements DialogInterface.OnClickListener
{
    final GenderPickerClickListener holder;

    GenderSelectListener(GenderPickerClickListener p_holder)
    {
        holder = p_holder;
    }

    @Override
    public void onClick(DialogInterface p_dialog, int p_which)
    {
        // An index other than 0 or 1 leaves the label unchanged, but the request is still sent.
        if (p_which == 0)
        {
            holder.activity.sexText.setText("男");
        }
        else if (p_which == 1)
        {
            holder.activity.sexText.setText("女");
        }
        // the request sends the choice one-based: 1 for the first entry, 2 for the second
        RequestFactory.buildModifyOwnInfoRequest(new GenderUpdateCallback(this, p_which), 1, JKConvert.toString(p_which + 1));
    }
}
