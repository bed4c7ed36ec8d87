/*
 * Acts on the lottery button by the user's state. With no ticket record it opens the share dialog.
 * Once winCount is above zero, an enabled record opens My Guess and any other record gets a miss
 * toast. Otherwise it toasts how many more members are needed.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalbeto.control.ToastUtils;

class OpenLotteryClickListener implements View.OnClickListener {

    final GSFullCollectDetailActivity activity;

    OpenLotteryClickListener(GSFullCollectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.goodsInfo.myRecord == null) {
            this.activity.showShareDialog();
        } else if (this.activity.goodsInfo.winCount > 0) {
            if (this.activity.goodsInfo.myRecord.enabled) {
                final Intent intent = new Intent(this.activity, GSMyGuessActivity.class);
                this.activity.startActivityIfAllowed(intent);
            } else {
                ToastUtils.showToast("很遗憾，大奖与你擦肩而过了", Toast.LENGTH_LONG);
            }
        } else {
            // Math.max keeps the count from going negative; e.g. fullMemberNum 10 and joinNum 12
            // shows 0, not -2.
            ToastUtils.showToast("还差" + Math.max(0, this.activity.goodsInfo.fullMemberNum - this.activity.goodsInfo.joinNum) + "人就可以开奖啦，呼唤小伙伴一起来吧", Toast.LENGTH_LONG);
        }

    }

}
