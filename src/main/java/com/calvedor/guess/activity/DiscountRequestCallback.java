/*
 * Receives the server's reply to a card pick and takes one of three paths: it toasts an error,
 * asks for a share, or marks the card selected and opens its discount dialog.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.holder.IntHolder;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class DiscountRequestCallback implements RequestListener {
    final DiscountItemClickListener parent;
    final int index;
    DiscountRequestCallback(DiscountItemClickListener p, int i) { parent = p; index = i; }

    @Override
    public void onError(int i) {
        ToastUtils.showToast("网络异常", 1);
        parent.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Map map, String s, byte[] bytes) {
        // The message dialog is cleared first, so every success path, including the error toast,
        // leaves no dialog open.
        parent.activity.dismissDialog();
        IntHolder code = new IntHolder(0);
        // parseSimpleMessage returns an empty string on success and writes a status code into the
        // holder, which starts at 0.
        String s1 = ResponseParser.parseSimpleMessage(s, code);
        if (s1.equals("")) {
            // Code 2: another guess is only granted after sharing.
            if (code.value == 2) {
                ToastUtils.showToast("分享后才能再获得一次竞猜机会哦", 1);
                parent.activity.showShareMenu();
            } else {
                // Result -1 (RESULT_OK) tells this screen's caller that a pick was made. Recording
                // the index makes the next tap on this card skip the request.
                parent.activity.setResult(-1);
                parent.activity.adapter.setSelectedIndex(index);
                Intent i2 = new Intent(parent.activity, GSDiscountDialog.class);
                i2.putExtra("Discount", JKConvert.toString(((Integer)parent.activity.discountList.get(index)).intValue()));
                parent.activity.startActivityForResultWithTransition(i2, 1, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);
            }
        } else {
            ToastUtils.showToast(s1, 1);
        }
    }
}
