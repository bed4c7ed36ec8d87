/*
 * Starts the flip-poker game for logged-in users, passing the goods' discounts, rules, id, share
 * link and image. Users who are not logged in go to the login screen first.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;

import com.dalbeto.algorithm.JKFile;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;

class StartGameClickListener implements View.OnClickListener {
    final GSDiscountDetailActivity activity;
    StartGameClickListener(GSDiscountDetailActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(activity, GSFlipPokerActivity.class);
            i.putIntegerArrayListExtra("DiscountList", activity.goodsInfo.cutoffList);
            i.putExtra("Rule", activity.goodsInfo.ruleText);
            i.putExtra("ID", activity.goodsId);
            i.putExtra("WechatShare", activity.goodsInfo.weShareUrl);
            // The cache file name is the goods id plus the first image's extension: image a/b.jpg
            // with id 7 gives <cache>/Share/7.jpg. The images list must not be empty.
            i.putExtra("LocalPath", JKFile.GetPublicCachePath() + "/Share/" + activity.goodsId + ((String)activity.goodsInfo.images.get(0)).substring(((String)activity.goodsInfo.images.get(0)).lastIndexOf(".")));
            i.putExtra("Url", RequestFactory.getBaseUrl() + (String)activity.goodsInfo.images.get(0));
            // Request code 1 marks the game and 0 marks the login, for the activity's result
            // handling.
            activity.startActivityForResultIfAllowed(i, 1);
        } else {
            Intent i = new Intent(activity, GSLoginActivity.class);
            activity.startActivityForResultIfAllowed(i, 0);
        }
    }
}
