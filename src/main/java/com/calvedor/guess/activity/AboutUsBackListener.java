/*
 * Click handler that ends the about-us activity it was built with by calling finish on it.
 */
package com.calvedor.guess.activity;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {

    final GSAboutUsActivity activity;

    AboutUsBackListener(GSAboutUsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
