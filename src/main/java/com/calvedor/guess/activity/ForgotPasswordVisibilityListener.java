package com.calvedor.guess.activity;

import android.text.InputType;
import android.view.View;

import com.calvedor.R;

/**
 * Click handler that toggles the reset screen's password field between hidden and visible, tracked
 * by the activity's passwordShown flag. Each branch swaps the eye icon, sets the matching text
 * input type and flips the flag.
 */
class ForgotPasswordVisibilityListener implements View.OnClickListener {
    final GSForgotActivity activity;

    ForgotPasswordVisibilityListener(GSForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.passwordShown) {
            activity.showPasswordButton.setImageResource(R.drawable.guess_secriteoff_all_0);
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The cursor is put back at the end of the text after the input type changes, so
            // typing continues after the last character.
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            activity.passwordShown = false;
        } else {
            activity.showPasswordButton.setImageResource(R.drawable.guess_secriteon_all_0);
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            activity.passwordShown = true;
        }
    }
}
