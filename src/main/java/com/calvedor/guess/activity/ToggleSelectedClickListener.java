/*
 * Flips the selected state of defaultToggle on each tap, so two taps return it to where it
 * started.
 */
package com.calvedor.guess.activity;

import android.view.View;

class ToggleSelectedClickListener implements View.OnClickListener {

    final GSAddAddressActivity activity;

    ToggleSelectedClickListener(GSAddAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.defaultToggle.isSelected()) {
            this.activity.defaultToggle.setSelected(false);
        } else {
            this.activity.defaultToggle.setSelected(true);
        }
    }

}
