package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

class AgeSelectListener implements DialogInterface.OnClickListener
{
    final AgePickerClickListener outer;
    final String[] options;

    AgeSelectListener(AgePickerClickListener outer, String[] options)
    {
        this.outer = outer;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The label changes before the server replies. AgeUpdateCallback restores the stored title
        // on failure.
        outer.activity.ageText.setText(options[which]);
        // which indexes both the label array and getItemsB(), so that list must not change
        // while the dialog is open.
        RequestFactory.buildModifyOwnInfoRequest(new AgeUpdateCallback(this, which), 3, JKConvert.toString(SessionManager.getInstance().getItemsB().get(which).status));
    }
}
