package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

class AgeSelectListener implements DialogInterface.OnClickListener
{
    final AgePickerClickListener outer;
    final String[] options;

    AgeSelectListener(AgePickerClickListener p_outer, String[] p_options)
    {
        outer = p_outer;
        options = p_options;
    }

    @Override
    public void onClick(DialogInterface p_dialog, int p_which)
    {
        // The label changes before the server replies. AgeUpdateCallback restores the stored title
        // on failure.
        outer.activity.ageText.setText(options[p_which]);
        // p_which indexes both the label array and getItemsB(), so that list must not change
        // while the dialog is open.
        RequestFactory.buildModifyOwnInfoRequest(new AgeUpdateCallback(this, p_which), 3, JKConvert.toString(SessionManager.getInstance().getItemsB().get(p_which).status));
    }
}
