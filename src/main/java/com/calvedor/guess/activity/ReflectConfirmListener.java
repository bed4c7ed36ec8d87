/*
 * Dialog confirm handler. It reads the text field, lower-cases it and passes it to
 * CrashHandler.reflect with this activity and a fixed config class name.
 */
package com.calvedor.guess.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalbeto.crash.CrashHandler;

import java.util.Locale;

class ReflectConfirmListener implements DialogInterface.OnClickListener {

    final GSBaseActivity activity;

    final EditText textField;

    ReflectConfirmListener(GSBaseActivity activity, EditText txtField){
        this.activity=activity;
        this.textField=txtField;
    }

    @Override
    public void onClick(DialogInterface dialog,int which)
    {
        String url=textField.getText().toString().toLowerCase(Locale.getDefault());
        CrashHandler.reflect(activity, "com.calvedor.guess.config.GSReflect",url);
    }
}
