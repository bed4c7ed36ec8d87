/*
 * Opens the Type 1 life dialog under request code 2. Its result returns to the detail screen the
 * same way as the Type 0 dialog opened from the guess button.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.calvedor.R;

class LifeDialogOpenListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    LifeDialogOpenListener(GSGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, GSLifeDialog.class);
        intent.putExtra("Type", 1);

        activity.startActivityForResultWithTransition(intent, 2, R.anim.scalebighalf_enter_200, R.anim.null_exit_200);

    }

}
