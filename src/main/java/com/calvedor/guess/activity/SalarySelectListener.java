package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

class SalarySelectListener implements DialogInterface.OnClickListener
{
    final SalaryPickerClickListener outer;
    final String[] options;

    SalarySelectListener(SalaryPickerClickListener p_outer, String[] p_options)
    {
        outer = p_outer;
        options = p_options;
    }

    @Override
    public void onClick(DialogInterface p_dialog, int p_which)
    {
        // The label changes before the server replies. SalaryUpdateCallback restores the stored
        // summary on failure.
        outer.activity.salaryText.setText(options[p_which]);
        // p_which indexes both the label array and getItemsA(), so that list must not
        // change while the dialog is open.
        RequestFactory.buildModifyOwnInfoRequest(new SalaryUpdateCallback(this, p_which), 2, JKConvert.toString(SessionManager.getInstance().getItemsA().get(p_which).status));
    }
}
