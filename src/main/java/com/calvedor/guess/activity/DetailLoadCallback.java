package com.calvedor.guess.activity;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.R;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.ContentItem;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.config.SelectionState;

import java.util.Map;

/**
 * Request callback that fills the detail activity from the record-detail response. A network error
 * shows statusSwitcher child 1, and a parse error shows child 2 with a toast. On success the
 * parsed GoodBean is pushed into the text views, the banner image list, the participant rows, the
 * result and ticket area and the merchant block, and child 0 then reveals the content. Last, the
 * first-use guide overlay is shown unless the config file already holds GUESS_FULLGUIDE=1.
 */
class DetailLoadCallback implements RequestListener {
    final GSFullCollectDetailActivity activity;

    DetailLoadCallback(GSFullCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map headers, String body, byte[] data) {
        // A fresh bean is created on every response and stored on the activity, so later handlers
        // such as RewardClaimCallback work on this instance.
        activity.goodsInfo = new GoodBean();
        String error = ResponseParser.parseGuessRecordDetail(body, activity.goodsInfo);
        // An empty string from the parser means success; any other text is the message shown to
        // the user, and nothing is bound.
        if (!error.equals("")) {
            activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(error, 1);
            return;
        }

        // Images are appended to the list the banner adapter reads; the adapter is notified only
        // near the end of this method.
        activity.imageList.addAll(activity.goodsInfo.images);

        activity.goodNameText.setText(activity.goodsInfo.goodsName);
        activity.numText.setText(activity.goodsInfo.joinNum + "人已参与");
        // The cast to int drops any fraction of the price, so 199.9 is shown as 199.
        activity.priceText.setText("￥" + (int) activity.goodsInfo.marketPrice);
        activity.currentCollectText.setText("满" + activity.goodsInfo.fullMemberNum + "人开奖");

        // Banner auto-flip interval in milliseconds: 5000 when the shared
        // SelectionState.selectedIndex is 1, otherwise 15000.
        int autoSwitchInterval = SelectionState.selectedIndex == 1 ? 5000 : 15000;
        activity.adPageControl.startAutoFlow(autoSwitchInterval);

        activity.introduceText.setHtmlText(activity.goodsInfo.introduction);
        activity.telephone2Text.setText(activity.goodsInfo.contactPhone);
        activity.webText.setText(activity.goodsInfo.url);

        // An empty url hides the whole web row instead of showing a blank link.
        if (activity.goodsInfo.url.length() <= 0) {
            activity.webLayout.setVisibility(View.GONE);
        }

        activity.ruleDetailText.setText(Html.fromHtml(activity.goodsInfo.ruleText));

        // One inflated row per participant record, added to recordListLayout in list order.
        for (int i = 0; i < activity.goodsInfo.records.size(); i++) {
            View recordRow = activity.getLayoutInflater().inflate(R.layout.guess_recordlistholder, null);
            TextView userName = (TextView) recordRow.findViewById(R.id.tvRecord);
            TextView contribution = (TextView) recordRow.findViewById(R.id.tvNumber);
            LinearLayout winnerTip = (LinearLayout) recordRow.findViewById(R.id.vlTips);

            // The formatted time is cut before its last colon, which drops the final field, so a
            // time ending 12:30:45 is shown ending 12:30.
            String timestamp = DateFormatter.format(
                    false, ((ContentItem) activity.goodsInfo.records.get(i)).timestamp);
            userName.setText(((ContentItem) activity.goodsInfo.records.get(i)).title + "      "
                    + timestamp.substring(0, timestamp.lastIndexOf(":")));
            contribution.setText(((ContentItem) activity.goodsInfo.records.get(i)).content);

            // Only rows with index below winCount whose item is enabled turn red. With winCount 3,
            // rows 0 to 2 are red when enabled, and the tip appears only on row 2.
            if (((ContentItem) activity.goodsInfo.records.get(i)).enabled
                    && i < activity.goodsInfo.winCount) {
                userName.setTextColor(0xffff5555);
                contribution.setTextColor(0xffff5555);

                if (i + 1 == activity.goodsInfo.winCount) {
                    winnerTip.setVisibility(View.VISIBLE);
                }
            }

            activity.recordListLayout.addView(recordRow);
        }

        // The result text stays hidden until winCount is above zero.
        if (activity.goodsInfo.winCount > 0) {
            activity.resultText.setVisibility(View.VISIBLE);
            activity.resultText.setText(activity.goodsInfo.resultText);
        }

        // Without myRecord the user holds no ticket. If there are winners or overFull is set, the
        // item is shown as ended and the share button is hidden; otherwise the button offers a
        // free ticket for sharing.
        if (activity.goodsInfo.myRecord == null) {
            if (activity.goodsInfo.winCount > 0 || activity.goodsInfo.overFull) {
                activity.numberText.setText("已结束，请参与其他商品活动");
                activity.numberText.setVisibility(View.VISIBLE);
                activity.shareText.setVisibility(View.GONE);
            } else {
                activity.shareText.setText("分享后免费领奖券");
            }
        } else {
            // With a ticket, its number is always shown. Before the draw the button shows a
            // waiting label; after it, the label depends on whether myRecord is enabled.
            activity.numberText.setVisibility(View.VISIBLE);
            if (activity.goodsInfo.winCount > 0) {
                activity.numberText.setText("奖券号：" + activity.goodsInfo.myRecord.content);
                if (activity.goodsInfo.myRecord.enabled) {
                    activity.shareText.setText("领取奖品");
                } else {
                    activity.shareText.setText("未中奖");
                }
            } else {
                activity.numberText.setText("奖券号：" + activity.goodsInfo.myRecord.content);
                activity.shareText.setText("等待开奖");
            }
        }

        activity.superNameText.setText(activity.goodsInfo.merchantName);
        activity.superIntroText.setText(activity.goodsInfo.merchantTxt);
        activity.wechatNameText.setText("微信：" + activity.goodsInfo.wechatName);
        activity.wechatIdText.setText("微信号：" + activity.goodsInfo.wechatNo);
        activity.qrcodeImage.setImageHttp(activity.goodsInfo.qrCodeUrl);

        // Notified after imageList was filled above, so the banner picks up the new images.
        activity.bannerAdapter.notifyDataSetChanged();

        activity.statusSwitcher.showChild(0);

        // Same path and key that DetailGuideClickListener writes after the third guide tap.
        ConfigFile config = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
        boolean guideShown = config.get("GUESS_FULLGUIDE").equals("1");
        if (!guideShown) {
            // Both guide images are placed at adHeight divided by screen density, minus 300; with
            // adHeight 900 and density 3 that gives 0.
            activity.guideImage2.setY(activity.adHeight / JKSystem.GetDensity() - 300);
            activity.guideImage3.setY(activity.adHeight / JKSystem.GetDensity() - 300);
            activity.guideSwitcher.setVisibility(View.VISIBLE);
        }
    }
}
