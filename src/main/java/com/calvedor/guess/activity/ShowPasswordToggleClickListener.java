/*
 * Toggles whether newPasswordEdit shows its text, with passwordVisible as the shared flag and the
 * button icon switched to match. Each branch sets the input type, moves the cursor to the end of
 * the text so it stays there after the type change, and only then flips the flag. The old-password
 * field is not touched.
 */
package com.calvedor.guess.activity;

import android.text.InputType;
import android.view.View;

import com.calvedor.R;

class ShowPasswordToggleClickListener implements View.OnClickListener
  {
    final GSReplacePasswordActivity activity;

    ShowPasswordToggleClickListener(GSReplacePasswordActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      if (activity.passwordVisible) {
        activity.showPasswordButton.setImageResource(R.drawable.guess_secriteoff_all_0);
        activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().toString().length());
        activity.passwordVisible = false;
      }
      else {
        activity.showPasswordButton.setImageResource(R.drawable.guess_secriteon_all_0);
        activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().toString().length());
        activity.passwordVisible = true;
      }
    }
  }
