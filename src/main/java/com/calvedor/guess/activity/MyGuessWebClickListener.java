/*
 * Opens GSWebViewActivity on click, putting Title and Url extras on the intent. It starts the
 * activity through startActivityIfAllowed rather than startActivity.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

class MyGuessWebClickListener implements View.OnClickListener{
    final GSMyGuessActivity activity;

    MyGuessWebClickListener(GSMyGuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity,GSWebViewActivity.class);
        intent.putExtra("Title","");
        intent.putExtra("Url","");
        activity.startActivityIfAllowed(intent);

    }
}
