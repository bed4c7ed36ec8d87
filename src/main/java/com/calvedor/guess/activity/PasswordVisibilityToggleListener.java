/*
 * Click handler that toggles the login password field between hidden and visible text, swapping
 * the icon to match. The activity's fromOtherScreen field holds the state: true means the password
 * is currently shown, and each click flips it.
 */
package com.calvedor.guess.activity;

import android.text.InputType;
import android.view.View;

import com.calvedor.R;

class PasswordVisibilityToggleListener implements View.OnClickListener {
    final GSLoginActivity activity;

    PasswordVisibilityToggleListener(GSLoginActivity gSLoginActivity) {
        this.activity = gSLoginActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.fromOtherScreen) {
            // Hide the password (text | textPassword)
            this.activity.showPasswordImage.setImageResource(R.drawable.guess_secriteoff_all_0);
            this.activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Puts the cursor at the end of the existing text after the input type change, so
            // typing continues after the last character.
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit.getText().toString().length());
            this.activity.fromOtherScreen = false;
            return;
        }
        // Show the password (text | textVisiblePassword)
        this.activity.showPasswordImage.setImageResource(R.drawable.guess_secriteon_all_0);
        this.activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Same cursor placement as in the hide branch, so the cursor stays at the end whichever
        // way the toggle goes.
        this.activity.passwordEdit.setSelection(this.activity.passwordEdit.getText().toString().length());
        this.activity.fromOtherScreen = true;
    }
}
