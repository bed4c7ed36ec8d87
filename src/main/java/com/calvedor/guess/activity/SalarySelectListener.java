package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

class SalarySelectListener implements DialogInterface.OnClickListener
{
    final SalaryPickerClickListener outer;
    final String[] options;

    SalarySelectListener(SalaryPickerClickListener outer, String[] options)
    {
        this.outer = outer;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The label changes before the server replies. SalaryUpdateCallback restores the stored
        // summary on failure.
        outer.activity.salaryText.setText(options[which]);
        // which indexes both the label array and getItemsA(), so that list must not
        // change while the dialog is open.
        RequestFactory.buildModifyOwnInfoRequest(new SalaryUpdateCallback(this, which), 2, JKConvert.toString(SessionManager.getInstance().getItemsA().get(which).status));
    }
}
