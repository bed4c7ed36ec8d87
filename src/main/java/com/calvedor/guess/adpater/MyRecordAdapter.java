/*
 * Backs a ListView of goods records, one row per GoodBean, showing an image, name, price and unit;
 * tapping a row opens the goods detail screen through MyRecordClickListener. getView inflates a
 * row once, caches its views in a MyRecordHolder kept as the view's tag, and rebinds the fields on
 * every call. The image views of inflated rows are collected so that recycleImages can clear their
 * images.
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

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.calvedor.R;
import com.calvedor.guess.activity.GSBaseActivity;
import com.calvedor.guess.bean.GoodBean;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class MyRecordAdapter extends BaseAdapter
{	
	/**
	 * 数据集
	 */
	public ArrayList<GoodBean> items ;
	
	/**
	 * 活动实例
	 */
	GSBaseActivity activity ;
	
	/**
	 * ListView的ItemView存放JKImageView，用来释放图片的
	 */
	private SparseArray<JKImageView> imageViews ;
	
	/**
	 * 用于加载布局文件
	 */
	private LayoutInflater inflater ;
	
	public MyRecordAdapter(GSBaseActivity activity,ArrayList<GoodBean> items)
	{
		//初始化变量
		this.items = new ArrayList<GoodBean>() ;
		imageViews = new SparseArray<JKImageView>() ;
		
		//设置数据
		this.activity = activity ;
		// The list passed in replaces the empty list created above and is used by reference.
		this.items = items ;
		
		//初始化加载器
		inflater = LayoutInflater.from(activity);
	}
	
	/**
	 * 释放图片
	 */
	public void recycleImages()
	{
		//获取到所有有效图片View，进行释放
		for(int i = 0 ; i < imageViews.size() ; i++)
		{
			// Entries in the SparseArray may be null, so each one is checked before clearImage is
			// called.
			JKImageView imageView = imageViews.valueAt(i) ;
			if(imageView != null)
				imageView.clearImage();
		}
	}

	@Override
	public int getCount()
	{
		return items.size() ;
	}

	@Override
	public Object getItem(int i)
	{
		// getItem returns null and getItemId returns 0 for every position; the listeners read
		// items directly by position instead.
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
		//初始化局部变量
		MyRecordHolder holder = new MyRecordHolder(this) ;
		// The fresh holder is filled only when a row is inflated; for a recycled row it is dropped
		// and the holder stored in the tag is reused.
		if(convertView == null)
		{	
			//加载布局文件
			convertView = inflater.inflate(R.layout.guess_myrecordholder, null);
			
			//初始化容器类
			holder.image = (JKImageView) convertView.findViewById(R.id.jkivGood) ;
			holder.name = (JKTextView) convertView.findViewById(R.id.jktvGoodName) ;
			holder.price = (TextView) convertView.findViewById(R.id.tvPrice) ;
			holder.unit = (TextView) convertView.findViewById(R.id.tvUnit) ;
			holder.layout = (LinearLayout) convertView.findViewById(R.id.vlParent) ;
			
			//添加ItemView引用的图片
			imageViews.put(position, holder.image) ; 
			
			//初始化显示图片
			holder.image.configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0 , 100, 200) ;
			
			//设置容器类
			convertView.setTag(holder);
		}
		else
			holder = (MyRecordHolder) convertView.getTag();
		
		if(items.size() > 0)
		{
			//显示图片
			String path = "" ;
			// Only the second image (index 1) is shown, and only when there is more than one; e.g.
			// one image leaves the path "", three images give the base URL plus images.get(1).
			if(items.get(position).images.size() > 1)
				path = RequestFactory.getBaseUrl() + (String) items.get(position).images.get(1);
			holder.image.setImageHttp(path);
			holder.name.setText(items.get(position).goodsName);
			// The price gets a currency-sign prefix and the unit a slash prefix, e.g. unit "box"
			// shows "/box".
			holder.price.setText("￥" + JKConvert.toString(items.get(position).marketPrice , 2));
			holder.unit.setText("/" + items.get(position).unit);
			// A new listener is attached on every bind, so a recycled row opens the item at its
			// current position.
			holder.layout.setOnClickListener(new MyRecordClickListener(this , position));
		}
		return convertView ;
	}
}
