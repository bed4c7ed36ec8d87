/*
 * Opens a list dialog with the two gender labels, male first and female second. The tapped index
 * goes to GenderSelectListener, whose mapping depends on that order.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.DialogUtils;

class GenderPickerClickListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    GenderPickerClickListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        DialogUtils.createListDialog(activity, "性别选择", new String[]{"男", "女"}, new GenderSelectListener(this));
    }
}
