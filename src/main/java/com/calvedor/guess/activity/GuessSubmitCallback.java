/*
 * Handles the guess reply, the last step of the chain started by GuessSubmitClickListener and
 * continued by GuessValidateCallback. On success it updates lives, marks the good as guessed,
 * clears the input, refreshes the guess state and opens GSGuessDialog with the result fields from
 * goodInfo. On failure it shows the message and may lock the guess button. The progress dialog
 * closes on every outcome.
 */
package com.calvedor.guess.activity;

import android.content.Intent;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.holder.BooleanHolder;
import com.dalbeto.listener.RequestListener;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class GuessSubmitCallback implements RequestListener {

    final GuessValidateCallback parent;

    GuessSubmitCallback(GuessValidateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int error) {

        ToastUtils.showToast("网络异常", 1);

        parent.parent.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        // Starts true; parseGuessStatus can set it false, and the error branch reads that as the
        // guess being closed.
        BooleanHolder switchDialog = new BooleanHolder(true);

        // parseGuessStatus writes into goodInfo, and the extras below read goodInfo, so they must
        // come after this call.
        String errorMessage = ResponseParser.parseGuessStatus(response, parent.parent.activity.goodInfo, switchDialog);

        if (errorMessage.equals("")) {

            parent.parent.activity.life.setText(JKConvert.toString(parent.parent.activity.goodInfo.life));

            // Set before refreshGuessState so the refreshed state sees it.
            // GuessSubmitClickListener also checks it to skip the life dialog when lives are 0.
            parent.parent.activity.shareInfo.hasGuess = true;

            parent.parent.activity.guessEdit.setText("");

            parent.parent.activity.refreshGuessState();

            Intent intent = new Intent(parent.parent.activity, GSGuessDialog.class);
            intent.putExtra("FreeGuess", parent.parent.activity.goodInfo.count);
            intent.putExtra("MoneyGuess", parent.parent.activity.goodInfo.flag);
            intent.putExtra("Success", parent.parent.activity.goodInfo.isGuess);
            intent.putExtra("FailType", parent.parent.activity.goodInfo.hlFlag);
            intent.putExtra("Name", parent.parent.activity.shareInfo.goodsName);
            intent.putExtra("Unit", parent.parent.activity.shareInfo.unit);
            intent.putExtra("ID", parent.parent.activity.goodId);
            intent.putExtra("Credit", parent.parent.activity.goodInfo.costIntegral);

            // Uses request code 0, the same code GuessSubmitClickListener uses when it opens the
            // dialog directly.
            parent.parent.activity.startActivityForResultWithTransition(intent, 0, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);

        } else {

            ToastUtils.showToast(errorMessage, 1);

            // The guess is closed: no more guesses allowed
            if (!switchDialog.value) {

                parent.parent.activity.guessButton.setEnabled(false);
                parent.parent.activity.guessButton.setText("竞猜结束");

            }

        }

        parent.parent.activity.dismissDialog();

    }

}
