/*
 * Shows the tapped gender label at once and sends the one-based choice in an own-info update.
 * GenderUpdateCallback then stores the choice or restores the previous label.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;

class GenderSelectListener implements DialogInterface.OnClickListener
{
    final GenderPickerClickListener holder;

    GenderSelectListener(GenderPickerClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // An index other than 0 or 1 leaves sexText unchanged, but it is still sent.
        if (which == 0)
        {
            holder.activity.sexText.setText("男");
        }
        else if (which == 1)
        {
            holder.activity.sexText.setText("女");
        }
        // the request sends the choice one-based: 1 for the first entry, 2 for the second
        RequestFactory.buildModifyOwnInfoRequest(new GenderUpdateCallback(this, which), 1, JKConvert.toString(which + 1));
    }
}
