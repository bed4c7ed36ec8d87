package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ai;
import com.dalbeto.j.e;
import com.dalbeto.holder.b;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.config.NetworkHelper;

import java.util.Map;

/**
 * Handles the reply to the sign-in claim started from SignClickListener. Every outcome, success,
 * error message or network failure, dismisses the activity's progress dialog.
 */
class SignClaimCallback implements e
{
    final SignClickListener holder;

    SignClaimCallback(SignClickListener p_holder)
    {
        holder = p_holder;
    }

    @Override
    public void a(int p_statusCode)
    {
        ai.a("网络异常", 1);
        holder.activity.progressDialog.dismiss();
    }

    @Override
    public void a(Map p_headers, String p_response, byte[] p_bytes)
    {
        b count = new b(0);
        String message = ResponseParser.parseSignResult(p_response, count);
        if (message.equals(""))
        {
            holder.activity.progressDialog.dismiss();
            NetworkHelper.getInstance().putString("guess_sign", "签到领取");
            // The text reads pointsText before the line below overwrites it, so it quotes the
            // count shown before the claim.
            ai.a("你已成功领取" + holder.activity.pointsText.getText().toString() + "个积分，明天再来哦", 1);
            holder.activity.statusLayout.setBackgroundResource(R.drawable.guess_signtomorrow_all_0);
            // This is the same disabled state SignStatusCallback sets when the status comes back
            // checked.
            holder.activity.signButton.setEnabled(false);
            holder.activity.pointsText.setText(JKConvert.toString(count.a));
        }
        else
        {
            ai.a(message, 1);
            holder.activity.progressDialog.dismiss();
        }
    }
}
