/*
 * Attached to a message row's delete icon together with that row's position. A click shows a
 * confirm/cancel dialog on the current activity, and confirming continues to
 * ConfirmDeleteListener.
 */
package com.calvedor.guess.adpater;

import android.view.View;

import com.dalbeto.config.JKSystem;
import com.dalbeto.control.DialogUtils;

class DeleteClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final int position;

    DeleteClickListener(final MessageListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        DialogUtils.createConfirmDialog(JKSystem.GetCurrentActivity(), "提示", "是否确认删除?", "确认", new ConfirmDeleteListener(this), "取消");
    }
}
