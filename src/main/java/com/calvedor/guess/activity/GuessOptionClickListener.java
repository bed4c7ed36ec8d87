/*
 * Back-button handler installed by GuessResponseCallback on the results page, returning the view
 * switcher to the child that matches the request type that produced those results.
 */
package com.calvedor.guess.activity;

import android.view.View;

class GuessOptionClickListener implements View.OnClickListener {
    final GuessResponseCallback responseCallback;

    GuessOptionClickListener(GuessResponseCallback guessResponseCallback) {
        this.responseCallback = guessResponseCallback;
    }

    @Override
    public void onClick(View v) {
        // Type 1 goes to child 1 and type 3 goes to child 3; any other type leaves the switcher
        // where it is.
        if (this.responseCallback.requestType == 1) {
            this.responseCallback.dialog.viewSwitcher.showChild(1);
        } else if (this.responseCallback.requestType == 3) {
            this.responseCallback.dialog.viewSwitcher.showChild(3);
        }
    }
}
