/*
 * Builds one label per entry of the session's getItemsA() list by joining the entry's text and url
 * with a hyphen. It then opens a titled list dialog and hands the tapped index, with the same
 * label array, to SalarySelectListener.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.DialogUtils;
import com.calvedor.guess.manager.SessionManager;

class SalaryPickerClickListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    SalaryPickerClickListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String[] levelArray = new String[SessionManager.getInstance().getItemsA().size()];
        for (int i = 0; i < levelArray.length; i++)
        {
            levelArray[i] = SessionManager.getInstance().getItemsA().get(i).text + "-" + SessionManager.getInstance().getItemsA().get(i).url;
        }
        DialogUtils.createListDialog(activity, "薪资选择", levelArray, new SalarySelectListener(this, levelArray));
    }
}
