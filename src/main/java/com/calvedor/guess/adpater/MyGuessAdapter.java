/*
 * Backs the list of the user's guesses. getView binds each GoodBean to a cached MyGuessViewHolder
 * row, sets the award button's label and enabled state from the bean's status code, and attaches
 * new click listeners that hold the row position. Those listeners call back into the
 * package-private members here. showSharePopup builds a bottom popup with share and cancel entries
 * and fades rootView in, shareGuess hands fixed text and a cached image path to ShareDispatcher,
 * and closing the popup runs fadeOut. Listeners and callbacks read activity and items to show
 * progress, start activities and update rows.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.nineoldandroids.animation.ValueAnimator;
import com.calvedor.R;
import com.calvedor.guess.activity.GSBaseActivity;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.config.ShareDispatcher;

import java.util.ArrayList;

public class MyGuessAdapter extends BaseAdapter
{
  /**
   * Read by listeners and callbacks for progress messages, dialogs and starting activities.
   */
  GSBaseActivity activity;
  public ArrayList items = new ArrayList();
  private SparseArray imageViews = new SparseArray();
  private LayoutInflater inflater;
  /**
   * Its alpha is driven by the fade animators: it ends at 1 after the popup opens and at 0 after
   * it closes.
   */
  View rootView;
  /**
   * Used only as the anchor when showing the share popup.
   */
  private JKViewSwitcher viewSwitcher;

  public MyGuessAdapter(GSBaseActivity activity, ArrayList items, JKViewSwitcher viewSwitcher, View rootView)
  {
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(activity);
    this.viewSwitcher = viewSwitcher;
    this.rootView = rootView;
  }

  private void fadeIn()
  {
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    animator.setDuration(200L);
    animator.addUpdateListener(new FadeInUpdateListener2(this));
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.start();
  }

  private boolean shareImageExists()
  {
    // shareGuess writes this same path when the file is missing.
    return JKFile.IsExists(JKFile.GetPublicCachePath() + "/Share/Share.png");
  }

  final void fadeOut()
  {
    ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
    animator.setDuration(200L);
    animator.addUpdateListener(new FadeOutUpdateListener2(this));
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.start();
  }

  /**
   * target is passed to ShareDispatcher unchanged: 2 from the friend entry and 4 from the other
   * entry. guessName goes into the fixed invitation text, and message is forwarded as given.
   */
  final void shareGuess(int target, String guessName, String message, GoodBean guess){
    // Only this path attaches a ShareCallback, so the server is told about the share, and the
    // bean's share count raised, only when the image was already cached.
    if (shareImageExists()) {
      ShareDispatcher.share(target, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + guessName + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", JKFile.GetPublicCachePath() + "/Share/Share.png", message, new ShareCallback(this, guess));
      return;
    }
    // No cached share image yet: write the launcher icon there and share without a result callback
    Bitmap bitmap = BitmapFactory.decodeResource(AppContext.context.getResources(), R.drawable.guess_launcher_all_0);
    // The launcher icon is encoded and saved first, so the share below has an image file and later
    // shares take the path above.
    JKFile.WriteFile(JKFile.GetPublicCachePath() + "/Share/Share.png", JKConvert.toByteArray(bitmap, -1));
    ShareDispatcher.share(target, "疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。", "我在猜中拿走上免费猜中拿走了" + guessName + "，看在好朋友的份上，邀请你也一起来猜吧 一般人我不告诉他哦", JKFile.GetPublicCachePath() + "/Share/Share.png", message, null);
  }

  final void showSharePopup(String title, String message, GoodBean guess){
    LinearLayout layout = (LinearLayout)LayoutInflater.from(JKSystem.GetCurrentActivity()).inflate(R.layout.guess_shareselectholder, null);
    LinearLayout friendLayout = (LinearLayout)layout.findViewById(R.id.vlFriend);
    LinearLayout qzoneLayout = (LinearLayout)layout.findViewById(R.id.vlQzone);
    TextView cancelButton = (TextView)layout.findViewById(R.id.tvCancel);

    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the height of the
    // content.
    final PopupWindow window = new PopupWindow(layout, -1, -2);
    window.setTouchable(true);
    window.setOutsideTouchable(true);
    window.setFocusable(true);
    // A background drawable, here transparent, lets outside touches close the popup on older
    // Android versions.
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setAnimationStyle(R.style.PopwindowBottom);
    // Each share listener dismisses this window before sharing, so the dismiss listener below runs
    // on a share as well as on cancel or an outside touch.
    friendLayout.setOnClickListener(new FriendShareClickListener2(this, window, title, message, guess));
    qzoneLayout.setOnClickListener(new QzoneShareClickListener2(this, window, title, guess));
    cancelButton.setOnClickListener(new CancelClickListener(this, window));
    window.setOnDismissListener(new PopupDismissListener(this));
    // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom edge of the window that holds
    // viewSwitcher.
    window.showAtLocation(this.viewSwitcher, 80, 0, 0);
    fadeIn();
  }

  public void recycleImages()
  {
    for (int i = 0; i < this.imageViews.size(); i++)
      ((JKImageView)this.imageViews.valueAt(i)).clearImage();
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return 0L;
  }

  @Override
  @SuppressLint({ "InflateParams" })
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new holder is built on every call; for a reused row it is dropped in favour of the tagged
    // one.
    MyGuessViewHolder holder = new MyGuessViewHolder(this);

    if(convertView == null){
      convertView = this.inflater.inflate(R.layout.guess_myguessholder, null);

      holder.image = ((JKImageView)convertView.findViewById(R.id.jkivGood));
      holder.name = ((JKTextView)convertView.findViewById(R.id.jktvGoodName));
      holder.price = ((TextView)convertView.findViewById(R.id.tvPrice));
      holder.unit = ((TextView)convertView.findViewById(R.id.tvUnit));
      holder.result = ((TextView)convertView.findViewById(R.id.tvResult));
      holder.finishTime = ((TextView)convertView.findViewById(R.id.tvFinishTime));
      holder.systemShareButton = ((Button)convertView.findViewById(R.id.cbSystemShare));
      holder.awardButton = ((Button)convertView.findViewById(R.id.cbAward));
      holder.customShareButton = ((Button)convertView.findViewById(R.id.cbCustomShare));
      holder.status = ((TextView)convertView.findViewById(R.id.tvStatus));

      // Registered only on first inflation, keyed by the position the view was inflated for.
      this.imageViews.put(position, holder.image);
      holder.image.configure(Integer.valueOf(R.drawable.guess_guessindex_all_0), Integer.valueOf(R.drawable.guess_guessindex_all_0), 100, 200);
      convertView.setTag(holder);
    }else{
      holder = (MyGuessViewHolder)convertView.getTag();
    }

    if (this.items.size() > 0) {
      // Unlike the collect list and the award screen, this row shows the second image; with fewer
      // than two images the URL is empty.
      holder.image.setImageHttp(((GoodBean)this.items.get(position)).images.size() > 1 ? RequestFactory.getBaseUrl() + ((GoodBean)this.items.get(position)).images.get(1) : "");
      holder.name.setText(((GoodBean)this.items.get(position)).goodsName);
      holder.price.setText("￥" + JKConvert.toString(((GoodBean)this.items.get(position)).marketPrice, 2));
      holder.unit.setText("/" + ((GoodBean)this.items.get(position)).unit);
      holder.result.setText(JKConvert.toString(((GoodBean)this.items.get(position)).guessPrice));
      String ftime = DateFormatter.format(false, ((GoodBean)this.items.get(position)).guessDate);
      // Everything from the last colon on is dropped, so a formatted time ending 10:20:30 shows as
      // 10:20. A string with no colon makes substring throw.
      holder.finishTime.setText("获奖时间："+ftime.substring(0, ftime.lastIndexOf(":"))+"(48小时内领奖)");
      // statusContent must not be null. Visibility is set on both paths because a reused row
      // keeps its previous state.
      if(!((GoodBean)this.items.get(position)).logisOrder.equals("")){
        holder.status.setVisibility(View.VISIBLE);
        holder.status.setText(((GoodBean)this.items.get(position)).logistics+":"+((GoodBean)this.items.get(position)).logisOrder);
      }
      else
        holder.status.setVisibility(View.GONE);
      
      // Only case 0 and case 3 can leave the button enabled; a status not listed here keeps the
      // text and enabled state the reused row view last had.
      switch (((GoodBean)this.items.get(position)).status){
        case 0:
          holder.awardButton.setText("领取奖品");
          holder.awardButton.setEnabled(true);
          // An expired status-0 prize overrides the label just set and disables the button.
          if(((GoodBean)this.items.get(position)).expired)
          {
            holder.awardButton.setText("过期未领");
            holder.awardButton.setEnabled(false);
          }
          break;

        case 10:
          holder.awardButton.setText("未领取");
          holder.awardButton.setEnabled(false);
          break;

        case 11:
          holder.awardButton.setText("已领取");
          holder.awardButton.setEnabled(false);
          break;

        case 1:
          holder.awardButton.setText("等待发货");
          holder.awardButton.setEnabled(false);
          break;

        case 3:
          holder.awardButton.setText("确认收货");
          holder.awardButton.setEnabled(true);
          break;

        case 4:
          holder.awardButton.setText("交易完成");
          holder.awardButton.setEnabled(false);
      }

      // Listeners are replaced on every bind, so a reused row view never acts on the position it
      // showed before.
      holder.awardButton.setOnClickListener(new AwardClickListener(this, position));
      holder.customShareButton.setOnClickListener(new CustomShareClickListener2(this, position));
      holder.systemShareButton.setOnClickListener(new SystemShareClickListener2(this, position));
    }

    return convertView;
  }
}
