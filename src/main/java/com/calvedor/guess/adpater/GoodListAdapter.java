/*
 * Binds GoodBean items to rows of guess_mainlistholder for the main goods list. getView inflates a
 * row once, sizes and configures its thumbnail, and caches the views in a ListViewHolder tag. Each
 * bind fills names, prices, quantity and guess count. It also attaches a GoodClickListener built
 * with this adapter and the row position. The activity, type and discountId fields are
 * package-visible because that listener reads them when a row is tapped. recycle clears the
 * thumbnails cached in imageViews.
 */
package com.calvedor.guess.adpater;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;

import java.util.ArrayList;

public class GoodListAdapter extends RecyclableAdapter {
	// 数据项列表
	ArrayList items = null;
	// 布局填充器
	private LayoutInflater inflater;
	
	//JKImageView对象，用于后续回收图片
	private SparseArray imageViews = new SparseArray();
	
	/**
	 * Used both to inflate rows and by GoodClickListener to start the detail activity.
	 */
	JKBaseActivity activity = null;
	
	/**
	 * Must not be null: getView calls type.equals("5"). It is also sent as the "CID" extra.
	 */
	String type;
	
	// 为null时点击打开商品详情，否则打开折扣详情
	String discountId;
	
	/**
	 * 构造方法
	 * */
	public GoodListAdapter(JKBaseActivity a,ArrayList i,String t,String did) {
		activity = a;
		items = i;

		inflater = LayoutInflater.from(activity);
		
		type = t;
		
		discountId = did;
	}

	/**
	 * 回收图片
	 * */
	@Override
	public void recycle() {
		// Clears each thumbnail cached on inflation. The entries stay in the map.
		for(int i=0;i<imageViews.size();i++){
			JKImageView image = (JKImageView) imageViews.valueAt(i);
			if(image!=null){
				image.clearImage();
			}
		}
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
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListViewHolder holder = new ListViewHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_mainlistholder, null);
            
            holder.thumbImage = (JKImageView) convertView.findViewById(R.id.jkivGood);
            holder.titleView = (JKTextView)convertView.findViewById(R.id.jktvGoodName);
            holder.subtitleView = (JKTextView)convertView.findViewById(R.id.jktvGoodName2);
            holder.firstText = (TextView)convertView.findViewById(R.id.tvNum);
            holder.secondText = (TextView)convertView.findViewById(R.id.tvPirce);
            holder.thirdText = (TextView)convertView.findViewById(R.id.tvPirce2);
            holder.fourthText = (TextView)convertView.findViewById(R.id.tvUnit);
            holder.fifthText = (TextView)convertView.findViewById(R.id.tvGuessNum);
            holder.secondLayout = (LinearLayout)convertView.findViewById(R.id.vlListParent);
            holder.firstLayout = (LinearLayout)convertView.findViewById(R.id.vlWindow);
            holder.viewSwitcher = (JKViewSwitcher)convertView.findViewById(R.id.jkvsBottom);
            
            // Sets the default drawable for both configure slots. The thumbnail is then sized to
            // screen width minus 20dp at a 1022:448 ratio.
            holder.thumbImage.configure(R.drawable.guess_defaultbg_all_0, R.drawable.guess_defaultbg_all_0, 100, 200);
            int width = JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(20);
            int height = (int) (width/1022f*448f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
            holder.thumbImage.setLayoutParams(params);
            
            // Cached under the position the row was first built for, so recycle can reach it
            // later.
            imageViews.put(position, holder.thumbImage);
    		
            convertView.setTag(holder);
        }else {
            holder = (ListViewHolder)convertView.getTag();
        }
        
        if(items.size()>0){
        	// Takes the first image with the base URL prefix. If the item has no images, it uses
        	// an empty string.
        	String url = ((GoodBean)items.get(position)).images.size()>0?RequestFactory.getBaseUrl()+((GoodBean)items.get(position)).images.get(0):"";
        	holder.thumbImage.setImageHttp(url);
            holder.titleView.setText(((GoodBean)items.get(position)).goodsName);
            // The same name and price go to two views each. The view switcher below decides which
            // set is visible.
            holder.subtitleView.setText(((GoodBean)items.get(position)).goodsName);
            holder.secondText.setText("￥"+JKConvert.toString(((GoodBean)items.get(position)).marketPrice,2));
            holder.thirdText.setText("￥"+JKConvert.toString(((GoodBean)items.get(position)).marketPrice,2));
            holder.fourthText.setText("/"+((GoodBean)items.get(position)).unit);
            holder.fifthText.setText(JKConvert.toString(((GoodBean)items.get(position)).guessNum)+"人次参加竞猜");
            // Shows remaining over total. For example, ranks 10 and salesNum 3 give 10 - 3 + 1 =
            // 8, so "数量8/10".
            holder.firstText.setText("数量"+JKConvert.toString(((GoodBean)items.get(position)).ranks - ((GoodBean)items.get(position)).salesNum + 1)+"/"+JKConvert.toString(((GoodBean)items.get(position)).ranks));
            // For type "5", the firstLayout window is hidden and bottom child 1 is shown. Any
            // other type restores both, since rows are reused.
            if(type.equals("5")){
            	holder.firstLayout.setVisibility(View.GONE);
            	holder.viewSwitcher.showChild(1);
            }else{
            	holder.firstLayout.setVisibility(View.VISIBLE);
            	holder.viewSwitcher.showChild(0);
            }
            // A new listener is attached on each bind, so a reused row opens the item it now
            // shows, not the one it was built for.
            holder.secondLayout.setOnClickListener(new GoodClickListener(this, position));
        }

        return convertView;
	}

	
}
