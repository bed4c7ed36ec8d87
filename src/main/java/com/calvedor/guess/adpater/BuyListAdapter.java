/*
 * Backs a list of bought goods: getView fills a recycled row with a GoodBean's image, name, price,
 * unit and logistics status, then attaches click listeners that hold the row's position. Those
 * listeners call back into the adapter to open a share popup anchored at the bottom of the screen.
 * While the popup shows, backgroundView's alpha is animated from 0 to 1, and the popup's dismiss
 * listener animates it back to 0. Sharing writes a bundled launcher image to a cache file if that
 * file is missing, then hands the title, message, image path and URL to ShareDispatcher.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.app.AppContext;
import com.nineoldandroids.animation.ValueAnimator;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.config.ShareDispatcher;

import java.util.ArrayList;

public class BuyListAdapter extends BaseAdapter {

    /**
     * Holds GoodBean objects, cast at each use. Listeners index it by the position captured at
     * bind time, so its order must not change while rows are on screen.
     */
    public ArrayList items;
    /**
     * View whose alpha the fade animators set: it goes from 0 to 1 while the share popup opens and
     * back to 0 when it closes.
     */
    View backgroundView;
    JKBaseActivity activity;
    private LayoutInflater inflater;
    private JKViewSwitcher viewSwitcher;
    /**
     * Row image views keyed by the position a row had when it was first inflated. Recycled rows
     * are not put in again, so there is one entry per inflated row.
     */
    private SparseArray images;

    public BuyListAdapter(final JKBaseActivity activity, ArrayList items, final JKViewSwitcher viewSwitcher, final View backgroundView) {
        this.images = new SparseArray();
        this.items = new ArrayList();
        // Keeps the caller's list object itself rather than a copy, so the caller's later changes
        // appear after notifyDataSetChanged.
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.viewSwitcher = viewSwitcher;
        this.backgroundView = backgroundView;
        this.activity = activity;
    }

    /**
     * Shares the good named s with URL s2, passing n unchanged to ShareDispatcher.share. If the
     * cached Share.png is missing, it first writes the launcher drawable's bytes to that path, so
     * the share has an image file to point at.
     */
    final void shareGuess(final int n, final String s, final String s2) {
        if (this.hasShareImage()) {
            ShareDispatcher.share(n, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + s + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", JKFile.GetPublicCachePath() + "/Share/Share.png", s2, null);
            return;
        }
        // Builds the share image from a bundled drawable, then shares with exactly the same
        // arguments as the branch above.
        JKFile.WriteFile(JKFile.GetPublicCachePath() + "/Share/Share.png", JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), R.drawable.guess_launcher_all_0), -1));
        ShareDispatcher.share(n, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + s + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", JKFile.GetPublicCachePath() + "/Share/Share.png", s2, null);
    }

    /**
     * The friend option shares with s2 as the URL, and the Qzone option shares with a fixed URL.
     * Every option dismisses the popup, and that dismissal is what starts the fade-out.
     */
    final void showSharePopup(final String s, final String s2) {
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(JKSystem.GetCurrentActivity()).inflate(R.layout.guess_shareselectholder, null);
        final LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.vlFriend);
        final LinearLayout linearLayout3 = (LinearLayout) linearLayout.findViewById(R.id.vlQzone);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.tvCancel);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and is as
        // tall as its layout.
        final PopupWindow popupWindow = new PopupWindow(linearLayout, -1, -2);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable, here fully transparent, lets the outside-touch setting above
        // dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopwindowBottom);
        linearLayout2.setOnClickListener(new FriendShareClickListener(this, popupWindow, s, s2));
        linearLayout3.setOnClickListener(new QzoneShareClickListener(this, popupWindow, s));
        textView.setOnClickListener(new PopupCancelClickListener(this, popupWindow));
        popupWindow.setOnDismissListener(new SharePopupDismissListener(this));
        // Gravity 80 is BOTTOM, so the popup is placed at the bottom of the window that holds
        // viewSwitcher. The background fade-in starts right after it is shown.
        popupWindow.showAtLocation(this.viewSwitcher, 80, 0, 0);
        this.fadeIn();
    }

    /**
     * Runs a 200 ms animator from 0 to 1 with ease-in-out timing. FadeInUpdateListener writes each
     * value as backgroundView's alpha, and fadeOut is the same run in reverse.
     */
    private void fadeIn() {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(200L);
        ofFloat.addUpdateListener(new FadeInUpdateListener(this));
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.start();
    }

    final void fadeOut() {
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setDuration(200L);
        ofFloat.addUpdateListener(new FadeOutUpdateListener(this));
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.start();
    }

    /**
     * True once an earlier share has written the image. The file stays in the public cache between
     * calls, so later shares skip the write.
     */
    private boolean hasShareImage() {
        return JKFile.IsExists(JKFile.GetPublicCachePath() + "/Share/Share.png");
    }

    /**
     * Calls clearImage on each row image view recorded in images, including views whose rows are
     * not currently visible.
     */
    public void refreshImages() {
        for (int i = 0; i < this.images.size(); ++i) {
            ((JKImageView) this.images.valueAt(i)).clearImage();
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * No item object or id is exposed; listeners read items directly by position.
     */
    @Override
    public Object getItem(final int n) {
        return null;
    }

    @Override
    public long getItemId(final int n) {
        return 0L;
    }

    @SuppressLint({"InflateParams"})
	@Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        BuyViewHolder buyViewHolder = new BuyViewHolder(this);
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.guess_mybuyholder, null);
            buyViewHolder.image = (JKImageView) inflate.findViewById(R.id.jkivGood);
            buyViewHolder.nameView = (JKTextView) inflate.findViewById(R.id.jktvGoodName);
            buyViewHolder.priceView = (TextView) inflate.findViewById(R.id.tvPrice);
            buyViewHolder.unitView = (TextView) inflate.findViewById(R.id.tvUnit);
            buyViewHolder.customShareButton = (Button) inflate.findViewById(R.id.cbCustomShare);
            buyViewHolder.systemShareButton = (Button) inflate.findViewById(R.id.cbSystemShare);
            buyViewHolder.showButton = (Button) inflate.findViewById(R.id.cbShow);
            buyViewHolder.statusView = (TextView) inflate.findViewById(R.id.tvStatus);
            this.images.put(n, buyViewHolder.image);
            buyViewHolder.image.configure(Integer.valueOf(R.drawable.guess_guessindex_all_0), Integer.valueOf(R.drawable.guess_guessindex_all_0), 100, 200);
            inflate.setTag(buyViewHolder);
        } else {
            buyViewHolder = (BuyViewHolder) inflate.getTag();
        }
        // Skips binding when the list is empty. Otherwise n is expected to lie within 0 to size-1,
        // as supplied by the list view.
        if (this.items.size() > 0) {
            // Uses the good's second image (index 1) prefixed with the base URL. With fewer than
            // two images, an empty URL is passed instead.
            buyViewHolder.image.setImageHttp(((GoodBean) this.items.get(n)).images.size() > 1 ? RequestFactory.getBaseUrl() + (String) ((GoodBean) this.items.get(n)).images.get(1) : "");
            buyViewHolder.nameView.setText(((GoodBean) this.items.get(n)).goodsName);
            buyViewHolder.priceView.setText("￥" + JKConvert.toString(((GoodBean) this.items.get(n)).marketPrice, 2));
            buyViewHolder.unitView.setText("/" + ((GoodBean) this.items.get(n)).unit);
            // An empty logistics order number hides the status line. Otherwise the line shows
            // "logistics:logisOrder". Both branches set visibility explicitly because a recycled
            // row may still be showing a previous item's status.
            if (!((GoodBean) this.items.get(n)).logisOrder.equals("")) {
                buyViewHolder.statusView.setVisibility(View.VISIBLE);
                buyViewHolder.statusView.setText(((GoodBean) this.items.get(n)).logistics + ":" + ((GoodBean) this.items.get(n)).logisOrder);
            } else {
                buyViewHolder.statusView.setVisibility(View.GONE);
            }
            // The cbSystemShare button opens GSShareActivity for this good, and the cbCustomShare
            // button opens the share popup.
            buyViewHolder.systemShareButton.setOnClickListener(new CustomShareClickListener(this, n));
            buyViewHolder.customShareButton.setOnClickListener(new SystemShareClickListener(this, n));
            buyViewHolder.showButton.setOnClickListener(new ShowOrderClickListener(this, n));
        }
        return inflate;
    }
}
