/*
 * Closes the nickname change screen by finishing its activity, without submitting anything typed.
 */
package com.calvedor.guess.activity;

import android.view.View;

// 取消关闭界面
class ReplaceNicknameCloseClickListener implements View.OnClickListener {

    private final GSReplaceNicknameActivity activity;

    ReplaceNicknameCloseClickListener(GSReplaceNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
