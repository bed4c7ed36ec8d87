/*
 * Network callback for a guess request that parses the reply into a GoodInfo. On success it fills
 * the dialog's result text and record grid and switches to child 6; otherwise it toasts the
 * parser's message. The requestType given at construction (1 or 3) picks which dialog button is
 * re-enabled afterwards. Through GuessOptionClickListener, it also picks which child the back
 * button returns to. Both parse outcomes and network errors restore that button.
 */
package com.calvedor.guess.activity;

import java.util.Map;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.adpater.RecordAdapter;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodInfo;

class GuessResponseCallback implements RequestListener {
    final GSGuessDialog dialog;
    final int requestType;

    GuessResponseCallback(GSGuessDialog dialog, int i) {
        this.dialog = dialog;
        this.requestType = i;
    }

    @Override
    public void onSuccess(Map responseHeaders, String responseString, byte[] responseBytes) {
        GoodInfo data = new GoodInfo();
        // The parser fills data and returns an empty string when the reply is usable, or a message
        // to show otherwise.
        String result = ResponseParser.parseCorrectResults(responseString, data);
        if (result.equals("")) {
            this.dialog.finish = true;
            this.dialog.resultView.setText(data.correctResult);
            // Up to three results get one column each, and more wrap into rows of three: 2 results
            // give 2 columns, while 7 give 3 columns over 3 rows.
            if (data.results.size() <= 3) {
                this.dialog.recordGridView.setNumColumns(data.results.size());
            } else {
                this.dialog.recordGridView.setNumColumns(3);
            }
            RecordAdapter adapterRecord = new RecordAdapter(this.dialog, data.results);
            this.dialog.recordGridView.setAdapter(adapterRecord);
            adapterRecord.notifyDataSetChanged();
            this.dialog.backButton6.setOnClickListener(new GuessOptionClickListener(this));
            this.dialog.viewSwitcher.showChild(6);
        } else {
            ToastUtils.showToast(result, 1);
        }
        // Runs after both parse outcomes, so the button is usable again even when a message was
        // shown instead of results.
        if (this.requestType == 1) {
            this.dialog.buttonOne.setEnabled(true);
            this.dialog.buttonOne.setText("");
        } else if (this.requestType == 3) {
            this.dialog.showButton3.setEnabled(true);
            this.dialog.showButton3.setText("");
        }
    }

    @Override
    public void onError(int responseCode) {
        if (this.requestType == 1) {
            this.dialog.buttonOne.setEnabled(true);
            this.dialog.buttonOne.setText("");
        } else if (this.requestType == 3) {
            this.dialog.showButton3.setEnabled(true);
            this.dialog.showButton3.setText("");
        }
        ToastUtils.showToast("", 1);
    }
}
