/*
 * Backs the feed ListView of GuessItem posts. Each row shows the poster's avatar, name, time,
 * text, like and comment counts, up to three comment previews and up to nine images. getView
 * inflates a row once, caches its views in a ShareholderHolder kept as the tag, then rebinds every
 * field and attaches fresh listeners for the current position. The listener classes hold this
 * adapter and read its items and activity fields to like, comment or open images.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.calvedor.R;
import com.calvedor.guess.bean.CommentBean;
import com.calvedor.guess.bean.GuessItem;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class ShareholderAdapter extends BaseAdapter
{
	/**
	 * 数据集
	 */
	public ArrayList<GuessItem> items;

	/**
	 * 依附的活动
	 */
	JKBaseActivity activity ;
	
	/**
	 * 存放ListView的ItemView内的所有JKImageView
	 */
	private SparseArray<ArrayList<JKImageView>> holderViews;
	
	/**
	 * 用于加载布局文件
	 */
	private LayoutInflater inflater;

	/**
	 * Listeners index items by the position they were built with, so a tap acts on whatever item
	 * sits at that position in this list at the time.
	 */
	public ShareholderAdapter(JKBaseActivity activity, ArrayList<GuessItem> items)
	{
		// 初始化变量
		this.items = new ArrayList<GuessItem>();
		// holderViews maps the position at which a row was first inflated to that row's nine share
		// images plus its header image.
		holderViews = new SparseArray<ArrayList<JKImageView>>();

		// 设置数据
		this.activity = activity ;
		this.items = items;

		// 初始化加载器
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int i)
	{
		// getItem returns null and getItemId returns 0 for every position; the listeners use items
		// directly.
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 初始化局部变量
		ShareholderHolder holder = new ShareholderHolder(this);
		// A new holder is filled only when a row is inflated; for a recycled row it is replaced by
		// the holder stored in the tag.
		if (convertView == null)
		{
			// 加载布局文件
			convertView = inflater.inflate(R.layout.guess_shareholder, null);
			
			//引用对象
			holder.header = (JKImageView)convertView.findViewById(R.id.jkivHeader);
			holder.nickName = (JKTextView)convertView.findViewById(R.id.jktvNickName) ;
			holder.timeText = (TextView)convertView.findViewById(R.id.tvTime);
			holder.awesomeText = (TextView)convertView.findViewById(R.id.tvAwesomeNum);
			holder.commentText = (TextView)convertView.findViewById(R.id.tvCommentNum);
			holder.contentText = (TextView)convertView.findViewById(R.id.tvContent);
			holder.awesomeLayout = (LinearLayout)convertView.findViewById(R.id.vlAwesome);
			holder.commentLayout = (LinearLayout)convertView.findViewById(R.id.vlComment);
			// The nine share views are added in order 1 to 9, so shareImages index i matches
			// images index i in the binding loop below.
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare1));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare2));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare3));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare4));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare5));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare6));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare7));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare8));
			holder.shareImages.add((JKImageView)convertView.findViewById(R.id.jkivShare9));
			holder.imageList1 = (LinearLayout)convertView.findViewById(R.id.vlImageList1);
			holder.imageList2 = (LinearLayout)convertView.findViewById(R.id.vlImageList2);
			holder.commentLayout1 = (LinearLayout)convertView.findViewById(R.id.vlComment1);
			holder.commentAllLayout = (LinearLayout)convertView.findViewById(R.id.vlCommentAll);
			holder.nick1 = (TextView)convertView.findViewById(R.id.tvNick1);
			holder.comment1 = (TextView)convertView.findViewById(R.id.tvComment1);
			holder.commentLayout2 = (LinearLayout)convertView.findViewById(R.id.vlComment2);
			holder.nick2 = (TextView)convertView.findViewById(R.id.tvNick2);
			holder.comment2 = (TextView)convertView.findViewById(R.id.tvComment2);
			holder.commentLayout3 = (LinearLayout)convertView.findViewById(R.id.vlComment3);
			holder.nick3 = (TextView)convertView.findViewById(R.id.tvNick3);
			holder.comment3 = (TextView)convertView.findViewById(R.id.tvComment3);
			
			//初始化图片列表
			ArrayList<JKImageView> imageList = new ArrayList<JKImageView>();
			for(int i = 0 ; i < holder.shareImages.size(); i++)
			{
				//按屏幕宽度计算图片边长，每行5张
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)((JKImageView)holder.shareImages.get(i)).getLayoutParams();
				// Each thumbnail is made square; if the x of GetScreenOrientation(1) is 1080 px
				// and 54 dp converts to 162 px, the side is (1080 - 162) / 5 = 183 px after
				// integer division.
				params.width = params.height = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54.0f))/ 5;
				((JKImageView)holder.shareImages.get(i)).setLayoutParams(params) ; 
				((JKImageView)holder.shareImages.get(i)).configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0 , 100, 200) ;
				imageList.add((JKImageView)holder.shareImages.get(i));
			}
			holder.header.configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0 , 100, 200) ;
			// The header is added after the nine thumbnails, so each stored list holds ten views.
			imageList.add(holder.header);
			
			holderViews.put(position, imageList) ; 

			// 设置容器类
			convertView.setTag(holder);
		}
		else
			holder = (ShareholderHolder) convertView.getTag();

		
		//配置界面
		if (items.size() > 0)
		{
			
			// These final locals are handed to the listeners below; the like listener needs the
			// layout to disable and re-enable its buttons and the label to refresh the count.
			final LinearLayout layout = holder.awesomeLayout;
			final TextView textView = holder.awesomeText;
			final LinearLayout allComment = holder.commentAllLayout;
			// The header uses headImage as is, while the share images below get the base URL
			// prefix.
			holder.header.setImageHttp(items.get(position).headImage);
			// The name (real name, else the masked login name) is shown with the tag in brackets.
			holder.nickName.setText((items.get(position).realName.equals("") ? items.get(position).loginName : items.get(position).realName) + "(" + items.get(position).txt + ")");
			holder.timeText.setText(DateFormatter.format(false, items.get(position).createDate));
			holder.contentText.setText(items.get(position).content);
			// Both counts are rebuilt on every bind, e.g. priseNum 4 and commentNum 10 show
			// "羡慕嫉妒恨吧(4)" and "评论(10)".
			holder.awesomeText.setText("羡慕嫉妒恨吧("+items.get(position).priseNum+")");
			holder.commentText.setText("评论("+items.get(position).commentNum+")");
			
			int count = items.get(position).comments.size() ;
			// All three preview rows and the all-comments entry are hidden first, because a
			// recycled row may still show them for an earlier item; the checks below only turn
			// rows on.
			holder.commentLayout1.setVisibility(View.GONE);
			holder.commentLayout2.setVisibility(View.GONE);
			holder.commentLayout3.setVisibility(View.GONE);
			holder.commentAllLayout.setVisibility(View.GONE);
			// Rows are shown cumulatively: a list of 2 shows rows 1 and 2, and a list of 5 still
			// shows only the first three.
			if(count >= 1)
			{
				holder.commentLayout1.setVisibility(View.VISIBLE);
				holder.nick1.setText(((CommentBean) items.get(position).comments.get(0)).name + "：");
				holder.comment1.setText(((CommentBean) items.get(position).comments.get(0)).message);
			}
			if(count >= 2)
			{
				holder.commentLayout2.setVisibility(View.VISIBLE);
				holder.nick2.setText(((CommentBean) items.get(position).comments.get(1)).name + "：");
				holder.comment2.setText(((CommentBean) items.get(position).comments.get(1)).message);
			}
			if(count >= 3)
			{
				holder.commentLayout3.setVisibility(View.VISIBLE);
				holder.nick3.setText(((CommentBean) items.get(position).comments.get(2)).name + "：");
				holder.comment3.setText(((CommentBean) items.get(position).comments.get(2)).message);
			}
			// The all-comments entry depends on commentNum, not on the preview list size, e.g.
			// commentNum 8 shows it, commentNum 3 does not.
			if(items.get(position).commentNum > 3)
				holder.commentAllLayout.setVisibility(View.VISIBLE);
			
			//已赞过则禁用赞的按钮
			if(items.get(position).isPrised)
			{
				// Both branches are needed: a recycled row from a liked item would otherwise keep
				// its buttons disabled. AwesomeClickListener checks this enabled state before
				// sending a request.
				for(int k = 0 ; k < holder.awesomeLayout.getChildCount(); k++)
					holder.awesomeLayout.getChildAt(k).setEnabled(false);
			}
			else
			{
				for(int k = 0 ; k < holder.awesomeLayout.getChildCount(); k++)
					holder.awesomeLayout.getChildAt(k).setEnabled(true);
			}
			// 显示图片
			for(int i = 0 ; i < 9 ; i++)
			{
				// Images past the ninth are not shown; unused slots are set to GONE so a recycled
				// row drops old thumbnails, and each visible slot gets a listener carrying its
				// index i.
				if(i < items.get(position).images.size())
				{
					((JKImageView)holder.shareImages.get(i)).setVisibility(View.VISIBLE);
					((JKImageView)holder.shareImages.get(i)).setImageHttp(RequestFactory.getBaseUrl() + (String) items.get(position).images.get(i));
					((JKImageView)holder.shareImages.get(i)).setOnClickListener(new ShareImageClickListener(this,i,position));
				}
				else
					((JKImageView)holder.shareImages.get(i)).setVisibility(View.GONE);
			}
			// The second image row shows only from six images up and the first only with at least
			// one, e.g. 4 images show only the first row, 7 show both, 0 show neither.
			if(items.get(position).images.size() < 6)
				holder.imageList2.setVisibility(View.GONE);
			else
				holder.imageList2.setVisibility(View.VISIBLE);
			if(items.get(position).images.size() < 1)
				holder.imageList1.setVisibility(View.GONE);
			else
				holder.imageList1.setVisibility(View.VISIBLE);
			//赞的点击事件
			holder.awesomeLayout.setOnClickListener(new AwesomeClickListener(
					this ,layout,position,textView));
			//评论点击事件
			holder.commentLayout.setOnClickListener(new KeyboardCommentClickListener(this , position));
			// The all-comments entry opens the add-comment screen with the keyboard flag false,
			// while commentLayout above opens it with the flag true.
			holder.commentAllLayout.setOnClickListener(new CommentClickListener(this , position));
			// Each preview row forwards its tap to the all-comments entry, so tapping a preview
			// acts like tapping all comments.
			holder.commentLayout1.setOnClickListener(new AwesomeForwardClickListener(this, allComment));
			holder.commentLayout2.setOnClickListener(new CommentForwardClickListener(this, allComment));
			holder.commentLayout3.setOnClickListener(new CommentListForwardClickListener(this, allComment));

		}
		return convertView;
	}
}
