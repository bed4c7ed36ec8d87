/*
 * Binds GuessItem entries to rows of guess_sharesystemholder. Each row shows an avatar, display
 * name, time, guess count, goods name and a picture. getView inflates a row once, configures
 * default drawables for both images, and keeps the views in a ShareSystemHolder tag. Each new
 * row's two images are also stored together in imageViews under the position the row was built
 * for. Later calls rebind text and image URLs from the item at that position.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GuessItem;

import java.util.ArrayList;

public class ShareSystemAdapter extends BaseAdapter {
	// 数据项列表
	public ArrayList items = new ArrayList();
	// 布局填充器
	private LayoutInflater inflater;
	//每项的JKImageView列表
	private SparseArray imageViews = new SparseArray();
	
	/**
	 * 构造方法
	 * */
	public ShareSystemAdapter(JKBaseActivity context, ArrayList i) {
		// Keeps the caller's list itself, so its later contents are what getView reads.
		items = i;

		inflater = LayoutInflater.from(context);
	}

	/**
	 * 总条数
	 * */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 获得当前项
	 * */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * 获得当前项Id
	 * */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/** 
	 * 获得当前View
	 * */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShareSystemHolder holder = new ShareSystemHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_sharesystemholder, null);
            
            holder.headerImage = (JKImageView) convertView.findViewById(R.id.jkivHeader);
            holder.nickName = (JKTextView)convertView.findViewById(R.id.jktvNickName);
            holder.timeText = (TextView)convertView.findViewById(R.id.tvTime);
            holder.guessNumText = (TextView)convertView.findViewById(R.id.tvGuessNum);
            holder.picImage = (JKImageView) convertView.findViewById(R.id.jkivSystemPic);
            holder.goodName = (JKTextView)convertView.findViewById(R.id.jktvGoodName);
            
            // The avatar and the picture each get their own default drawable, used for both
            // configure slots.
            holder.headerImage.configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0, 100, 200);
            holder.picImage.configure(R.drawable.guess_shaijiangzhuang_all_0, R.drawable.guess_shaijiangzhuang_all_0, 100, 200);
            
            ArrayList list = new ArrayList();
            
            list.add(holder.headerImage);
            list.add(holder.picImage);
            
            // The list holds the avatar first, then the picture, keyed by the inflating position.
            imageViews.put(position, list);
    		
            convertView.setTag(holder);
        }else {
            holder = (ShareSystemHolder)convertView.getTag();
        }
        
        if(items.size()>0){
        	// headImage is passed as given. The picture below is prefixed with the base URL.
        	holder.headerImage.setImageHttp(((GuessItem)items.get(position)).headImage);
        	// An empty realName falls back to loginName, and txt is appended in brackets. For
        	// example, realName "", loginName "user01" and txt "A" give "user01(A)". A null
        	// realName would throw here.
        	holder.nickName.setText((((GuessItem)items.get(position)).realName.equals("") ? ((GuessItem)items.get(position)).loginName : ((GuessItem)items.get(position)).realName)+"("+((GuessItem)items.get(position)).txt+")");
        	holder.timeText.setText(DateFormatter.format(false, ((GuessItem)items.get(position)).createDate));
        	holder.guessNumText.setText("竞猜次数"+((GuessItem)items.get(position)).guessCount);
        	// Visibility is set on every bind, so a reused row always shows the count.
        	holder.guessNumText.setVisibility(View.VISIBLE);
        	holder.goodName.setText(((GuessItem)items.get(position)).goodsName);
        	// Uses the first image with the base URL. If the item has no images, it uses an empty
        	// string.
        	String imageUrl = ((GuessItem)items.get(position)).images.size()>0?RequestFactory.getBaseUrl()+((GuessItem)items.get(position)).images.get(0):"";
        	holder.picImage.setImageHttp(imageUrl);
        }

        return convertView;
	}
}
