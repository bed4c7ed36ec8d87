/*
 * Switches the password field between hidden and visible text. The activity's agreed flag records
 * the current mode, and true means visible. Each branch swaps the icon, resets the input type and
 * flips the flag.
 */
package com.calvedor.guess.activity;

import android.text.InputType;
import android.view.View;

import com.calvedor.R;

// 点击切换密码显示的处理
class RegisterPasswordToggleClickListener implements View.OnClickListener {

    private final GSRegisterActivity activity;

    RegisterPasswordToggleClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.agreed)
        {
            activity.showPasswordIcon.setImageResource(R.drawable.guess_secriteoff_all_0);
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Resetting the input type can move the cursor, so it goes back to the end of the
            // text; for an 8-character password, that is after the 8th character.
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            activity.agreed = false;
        }
        else
        {
            activity.showPasswordIcon.setImageResource(R.drawable.guess_secriteon_all_0);
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            activity.agreed = true;
        }
    }

}
