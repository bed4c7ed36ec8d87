/*
 * Handles the good detail reply. It parses the reply into new goodInfo and shareInfo objects, then
 * fills the detail screen's images, labels, contacts and merchant panel. It picks the layout by
 * the good's spId2 and switches statusSwitcher to the content page. A network error shows
 * statusSwitcher child 1, and a parse error shows child 2 with the server's message.
 */
package com.calvedor.guess.activity;

import android.view.View;
import android.widget.Toast;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.control.ToastUtils;
import com.dalbeto.listener.RequestListener;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.bean.GoodInfo;
import com.calvedor.guess.config.SelectionState;

import java.util.Map;

class GoodDetailCallback implements RequestListener {

    final GSGoodDetailActivity activity;

    GoodDetailCallback(GSGoodDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int errorType) {
        this.activity.statusSwitcher.showChild(1);
    }

    @Override
    public void onSuccess(Map headers, String result, byte[] bytes) {
        // Both holders are replaced before parsing, so the fields parseGoodsDetail fills come only
        // from this reply.
        this.activity.goodInfo = new GoodInfo();
        this.activity.shareInfo = new GoodBean();
        final String errorMessage = ResponseParser.parseGoodsDetail(result, this.activity.goodInfo, this.activity.shareInfo);
        if (errorMessage.equals("")) {
            // Cleared before adding so that a reload does not append duplicate images.
            this.activity.goodImages.clear();
            this.activity.goodImages.addAll(this.activity.shareInfo.images);
            this.activity.goodName.setText(this.activity.shareInfo.goodsName);
            // The sold count is shown as salesNum - 1 and the remaining count as ranks - salesNum
            // + 1; e.g. salesNum 5 and ranks 10 show 4 taken and 6 left.
            this.activity.num.setText("已猜走" + (this.activity.shareInfo.salesNum - 1) + this.activity.shareInfo.unit);
            this.activity.numRemain.setText("剩" + (this.activity.shareInfo.ranks - this.activity.shareInfo.salesNum + 1) + this.activity.shareInfo.unit);
            this.activity.guessNum.setText(JKConvert.toString(this.activity.shareInfo.guessNum) + "人次竞猜");
            // The int cast drops the fraction, so 99.9 is shown as 99.
            this.activity.price.setText("￥" + (int) this.activity.shareInfo.marketPrice);
            // The auto-flow interval is 5000 when SelectionState.selectedIndex is 1, and 15000
            // otherwise.
            this.activity.adPager.startAutoFlow(SelectionState.selectedIndex == 1 ? 5000 : 15000);
            this.activity.introduce.setHtmlText(this.activity.shareInfo.introduction);
            this.activity.telephone.setText(this.activity.shareInfo.contactPhone);
            this.activity.telephone2.setText(this.activity.shareInfo.contactPhone);
            this.activity.webText.setText(this.activity.shareInfo.url);
            this.activity.qrcode.setImageHttp(this.activity.shareInfo.qrCodeUrl);
            // The source panel appears only when the source name is non-empty, the url is
            // non-empty and spId2 is not "5".
            if (!this.activity.shareInfo.goodsSource.equals("") && this.activity.shareInfo.url.length() > 0 && !this.activity.shareInfo.spId2.equals("5")) {
                this.activity.sourceLayout.setVisibility(View.VISIBLE);
                this.activity.sourceText.setText("本商品由" + this.activity.shareInfo.goodsSource + "提供并负责配送服务");
                this.activity.sourceButton.setText("去" + this.activity.shareInfo.goodsSource);
            }
            if (this.activity.shareInfo.url.length() == 0) {
                this.activity.webLayout.setVisibility(View.GONE);
            }
            if (this.activity.shareInfo.contactPhone.length() == 0) {
                this.activity.telephoneIcon.setVisibility(View.GONE);
            }
            this.activity.superName.setText(this.activity.shareInfo.merchantName);
            this.activity.superIntro.setText(this.activity.shareInfo.merchantTxt);
            this.activity.wechatName.setText("微信：" + this.activity.shareInfo.wechatName);
            this.activity.wechatId.setText("微信号：" + this.activity.shareInfo.wechatNo);
            this.activity.refreshGuessState();
            this.activity.adapter.notifyDataSetChanged();
            // spId2 "5" hides the buy bar and shows bottom child 1; any other value hides the tab
            // bar and shows the life panel instead.
            if (this.activity.shareInfo.spId2.equals("5")) {
                this.activity.buyLayout.setVisibility(View.GONE);
                this.activity.bottomSwitcher.showChild(1);
            } else {
                this.activity.tabLayout.setVisibility(View.GONE);
                this.activity.lifeLayout.setVisibility(View.VISIBLE);
            }
            this.activity.statusSwitcher.showChild(0);
            // Reads the shared JKCache config file under the public path.
            final ConfigFile config = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
            this.activity.life.setText(JKConvert.toString(this.activity.goodInfo.life));
            // The tips panel with the life count is shown unless the GUESS_LIFE entry equals "1".
            if (!config.get("GUESS_LIFE").equals("1")) {
                this.activity.life2.setText(JKConvert.toString(this.activity.goodInfo.life));
                this.activity.tipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.statusSwitcher.showChild(2);
            ToastUtils.showToast(errorMessage, Toast.LENGTH_LONG);
        }
    }

}
