/*
 * Handles the reply to a sign-in claim, which starts with loadingDialog showing. On success it
 * logs a guess_sign event and toasts the points on screen. It then switches statusLayout to the
 * background SignStatusCallback uses for an already-checked day, disables the button and shows the
 * count parsed into the holder. A network error or a non-empty message only toasts and dismisses
 * the dialog.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.holder.IntHolder;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.config.NetworkHelper;

import java.util.Map;

class SignClaimCallback implements RequestListener
{
    final SignClickListener holder;

    SignClaimCallback(SignClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onError(int statusCode)
    {
        ToastUtils.showToast("网络异常", 1);
        holder.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Map headers, String response, byte[] bytes)
    {
        IntHolder count = new IntHolder(0);
        String message = ResponseParser.parseTomJifen(response, count);
        if (message.equals(""))
        {
            holder.activity.loadingDialog.dismiss();
            NetworkHelper.getInstance().onEvent("guess_sign", "签到领取");
            // This reads pointsText before the count below overwrites it, so the toast reports the
            // amount shown before claiming, not the returned count.
            ToastUtils.showToast("你已成功领取" + holder.activity.pointsText.getText().toString() + "个积分，明天再来哦", 1);
            holder.activity.statusLayout.setBackgroundResource(R.drawable.guess_signtomorrow_all_0);
            holder.activity.signButton.setEnabled(false);
            holder.activity.pointsText.setText(JKConvert.toString(count.value));
        }
        else
        {
            ToastUtils.showToast(message, 1);
            holder.activity.loadingDialog.dismiss();
        }
    }
}
