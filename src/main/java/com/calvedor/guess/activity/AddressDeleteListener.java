/*
 * Delete button handler for one address row. It opens a confirm dialog on the current activity,
 * and only the confirm button goes on to send the delete request.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.config.JKSystem;
import com.dalbeto.control.DialogUtils;

class AddressDeleteListener implements View.OnClickListener {

    final AddressListCallback parent;

    /**
     * Index into the activity's addressList, fixed when the row was bound. It is read only after
     * the user confirms.
     */
    final int position;

    AddressDeleteListener(AddressListCallback parent,int position){
        this.parent=parent;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.createConfirmDialog(JKSystem.GetCurrentActivity(),"提示","是否确认删除?",
                "确认",
                new AddressDeleteConfirmListener(this),
                "取消");
    }
}
