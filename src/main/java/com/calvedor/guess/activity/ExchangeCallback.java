/*
 * Handles the reply to the exchange request started by ExchangeClickListener. On success it marks
 * the guess dialog finished and closes it; otherwise it shows the error.
 */
package com.calvedor.guess.activity;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;

import java.util.Map;

class ExchangeCallback implements RequestListener {

    final ExchangeClickListener parent;

    ExchangeCallback(ExchangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int error) {

        ToastUtils.showToast("网络异常", 1);

        // Restores the button that ExchangeClickListener disabled, so the user can retry.
        parent.dialog.exchangeButton.setEnabled(true);
        parent.dialog.exchangeButton.setText("兑换");

    }

    @Override
    public void onSuccess(Map head, String response, byte[] body) {

        String errorMessage = ResponseParser.checkSimpleSuccess(response);

        if (errorMessage.equals("")) {

            // The flag is set before finish(), so it is already true while the dialog closes.
            parent.dialog.finish = true;

            parent.dialog.finish();

        } else {

            ToastUtils.showToast(errorMessage, 1);

        }

        // Runs on both outcomes and undoes the disabled state and the in-progress label.
        parent.dialog.exchangeButton.setEnabled(true);
        parent.dialog.exchangeButton.setText("兑换");

    }

}
