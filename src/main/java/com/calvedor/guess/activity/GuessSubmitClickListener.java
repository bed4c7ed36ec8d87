/*
 * Decides what the guess button does, based on goodInfo and the login state. A good that is
 * already guessed opens the user's guesses. With free guesses left and no result yet, it checks
 * the typed number, then records a local guess, asks for lives, or starts the key request that
 * GuessValidateCallback and GuessSubmitCallback continue. Otherwise a logged-in user sees the
 * guess dialog and others go to login.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.control.ToastUtils;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

class GuessSubmitClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    GuessSubmitClickListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Checked first, so a guessed good never reaches the input checks.
        if (activity.goodInfo.isGuess) {

            Intent intent = new Intent(activity, GSMyGuessActivity.class);

            activity.startActivityIfAllowed(intent);

        } else if (activity.goodInfo.count > 0 && !activity.goodInfo.resultFlag) {

            if (activity.guessEdit.getInputText().length() == 0) {

                ToastUtils.showToast("请输入竞猜数字", 1);

            } else if (JKConvert.toInt(activity.guessEdit.getInputText()) > activity.goodInfo.nextPrice || JKConvert.toInt(activity.guessEdit.getInputText()) < activity.goodInfo.prePrice) {

                ToastUtils.showToast("您输入的数字不在竞猜范围里面喔！", 1);

            } else {

                if (!SessionManager.getInstance().isLoggedIn()) {

                    // Not logged in: remember the time of this guess locally
                    new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config").set(activity.goodId, JKConvert.toString(System.currentTimeMillis()));

                    activity.guessEdit.setText("");

                    // Clearing count and flag marks the local guess as used, so the dialog below
                    // receives 0 free guesses and MoneyGuess false.
                    activity.goodInfo.count = 0;

                    activity.goodInfo.flag = false;

                    activity.refreshGuessState();

                    Intent intent = new Intent(activity, GSGuessDialog.class);
                    intent.putExtra("FreeGuess", activity.goodInfo.count);
                    intent.putExtra("MoneyGuess", activity.goodInfo.flag);
                    intent.putExtra("Success", activity.goodInfo.isGuess);
                    intent.putExtra("FailType", activity.goodInfo.hlFlag);
                    intent.putExtra("Name", activity.shareInfo.goodsName);
                    intent.putExtra("Unit", activity.shareInfo.unit);
                    intent.putExtra("ID", activity.goodId);
                    intent.putExtra("Credit", activity.goodInfo.costIntegral);

                    activity.startActivityForResultWithTransition(intent, 0, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);

                } else if (activity.goodInfo.life == 0 && !activity.shareInfo.hasGuess) {

                    // A logged-in user with 0 lives who has not guessed yet gets the Type 0 life
                    // dialog. It uses request code 2, the same code LifeDialogOpenListener uses
                    // for Type 1.
                    Intent intent = new Intent(activity, GSLifeDialog.class);
                    intent.putExtra("Type", 0);

                    activity.startActivityForResultWithTransition(intent, 2, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);

                } else {

                    // The callback chain closes this progress dialog on every outcome.
                    activity.showMessage("正在提交...");

                    // The key request goes first because the guess request needs the sign code it
                    // returns.
                    RequestFactory.buildSecretKeyRequest(new GuessValidateCallback(this), SessionManager.getInstance().getUsername());

                }

            }

        } else if (SessionManager.getInstance().isLoggedIn()) {

            // Reached when the good is not guessed and either no free guesses remain or resultFlag
            // is set. With resultFlag set, the dialog gets 0 free guesses and MoneyGuess false;
            // Success is always false and FailType -1.
            Intent intent = new Intent(activity, GSGuessDialog.class);
            intent.putExtra("FreeGuess", activity.goodInfo.resultFlag ? 0 : activity.goodInfo.count);
            intent.putExtra("MoneyGuess", activity.goodInfo.resultFlag ? false : activity.goodInfo.flag);
            intent.putExtra("Success", false);
            intent.putExtra("FailType", -1);
            intent.putExtra("Name", activity.shareInfo.goodsName);
            intent.putExtra("Unit", activity.shareInfo.unit);
            intent.putExtra("ID", activity.goodId);
            intent.putExtra("Credit", activity.goodInfo.costIntegral);

            activity.startActivityForResultWithTransition(intent, 0, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);

        } else {

            // Request code 1 is also used by LoginClickListener in the guess dialog.
            Intent intent = new Intent(activity, GSLoginActivity.class);

            activity.startActivityForResultIfAllowed(intent, 1);

        }

    }

}
