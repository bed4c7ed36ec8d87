/*
 * Second step of a guess. It takes the key response and extracts a sign code, then sends the guess
 * request with the good id, the typed number, the username and that code. GuessSubmitCallback
 * handles the reply.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.manager.SessionManager;

import java.util.Map;

class GuessValidateCallback implements RequestListener {

    final GuessSubmitClickListener parent;

    GuessValidateCallback(GuessSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int error) {

        ToastUtils.showToast("网络异常", 1);

        parent.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        // Filled by parseSecretKey and read only when the parse reports no error.
        StringBuffer signCode = new StringBuffer();

        String errorMessage = ResponseParser.parseSecretKey(response, signCode);

        if (errorMessage.equals("")) {

            // The guess value is read from the input field at this point, not when the button was
            // clicked.
            RequestFactory.buildGuessRequest(new GuessSubmitCallback(this), parent.activity.goodId, JKConvert.toInt(parent.activity.guessEdit.getInputText()), SessionManager.getInstance().getUsername(), signCode.toString());

        } else {

            ToastUtils.showToast(errorMessage, 1);

            // The chain stops here, so this step closes the progress dialog itself.
            parent.activity.dismissDialog();

        }

    }

}
