/*
 * Fills the guess field with a random number drawn between the good's prePrice + 1 and nextPrice -
 * 1; e.g. prices 100 and 200 pass the bounds 101 and 199.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.RandomUtil;

class IncrementClickListener implements View.OnClickListener {

    final GSGoodDetailActivity activity;

    IncrementClickListener(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.guessEdit.setText(JKConvert.toString(RandomUtil.randomInt(this.activity.goodInfo.prePrice + 1, this.activity.goodInfo.nextPrice - 1)));
    }

}
