package com.calvedor.guess.activity;

import android.view.View;

// 取消关闭界面
class RegisterCloseClickListener implements View.OnClickListener {

    private final GSRegisterActivity activity;

    RegisterCloseClickListener(GSRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes without a result, so a caller waiting for one gets RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
