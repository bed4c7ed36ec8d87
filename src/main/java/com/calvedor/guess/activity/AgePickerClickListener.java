/*
 * Builds one label per entry of the session's getItemsB() list by joining the entry's text and url
 * with a hyphen. It then opens a titled list dialog and hands the tapped index, with the same
 * label array, to AgeSelectListener.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.DialogUtils;
import com.calvedor.guess.manager.SessionManager;

class AgePickerClickListener implements View.OnClickListener
{
    final GSUserDataActivity activity;

    AgePickerClickListener(GSUserDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String[] levelArray = new String[SessionManager.getInstance().getItemsB().size()];
        for (int i = 0; i < levelArray.length; i++)
        {
            levelArray[i] = SessionManager.getInstance().getItemsB().get(i).text + "-" + SessionManager.getInstance().getItemsB().get(i).url;
        }
        DialogUtils.createListDialog(activity, "年龄选择", levelArray, new AgeSelectListener(this, levelArray));
    }
}
