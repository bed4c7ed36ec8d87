/*
 * Feeds a looping image banner from a list of image paths. getCount reports Integer.MAX_VALUE, and
 * getView maps each position back onto the list with a modulo, so the banner appears to scroll
 * without end. The JKPageControl passed in is set up in the constructor and again in
 * notifyDataSetChanged, using the list size. Image views are cached by the position at which they
 * were inflated, so recycleImages can clear their bitmaps.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPageControl;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class AdBannerAdapter extends BaseAdapter {
	// 数据项列表
	private ArrayList items = null;
	// 布局填充器
	private LayoutInflater inflater;
	
	/**
	 * Holds only views created on inflation, keyed by the position they were first built for.
	 */
	private SparseArray imageViews = new SparseArray();
	
	private JKPageControl pageControl;
	
	/**
	 * 构造方法
	 * */
	public AdBannerAdapter(JKBaseActivity a,ArrayList i,JKPageControl p) {
		items = i;

		inflater = LayoutInflater.from(a);
		
		pageControl = p;
		// When auto-flowing, the start selection is a multiple of the list size, so position %
		// size lands on item 0. Earlier positions stay available for scrolling back.
		pageControl.setmSideBuffer(i.size());
		if(pageControl.isAutoFlowing()){
			pageControl.setSelection(i.size()*10000);
		}
	}

	/**
	 * Clears every cached image. Call this when the banner is no longer shown.
	 */
	public void recycleImages(){
		for(int i=0;i<imageViews.size();i++){
			JKImageView image = (JKImageView) imageViews.valueAt(i);
			if(image!=null){
				image.clearImage();
			}
		}
	}
	
	/**
	 * 总条数，循环显示
	 * */
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	/**
	 * 获得当前项
	 * */
	@Override
	public Object getItem(int position) {
		// Returns the JKImageView cached under this exact position. Returns null for positions
		// that reused a view.
		return imageViews.get(position);
	}

	/**
	 * 获取项的ID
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

		AdBannerHolder holder = new AdBannerHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_goodadholder, null);
            
            holder.adImage = (JKImageView) convertView.findViewById(R.id.jkivAD);
            
            // The same default drawable is given for both configure slots.
            holder.adImage.configure(R.drawable.guess_defaultbg_all_0, R.drawable.guess_defaultbg_all_0, 0, 0);
            
    		imageViews.put(position, holder.adImage);
    		
            convertView.setTag(holder);
        }else {
            holder = (AdBannerHolder)convertView.getTag();
        }
        
        // Guards the modulo on the next line. With an empty list, position % 0 would throw
        // ArithmeticException.
        if(items.size()>0){
        	// Wraps the endless position onto the list: with 3 items, position 30001 gives 30001 %
        	// 3 = 1, the second path. It is prefixed with the base URL.
        	holder.adImage.setImageHttp(RequestFactory.getBaseUrl()+(String)items.get(position%items.size()));
        }

        return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Re-applies the side buffer and start selection for the new size before observers are
		// told to redraw. An empty list gives selection 0.
		pageControl.setmSideBuffer(items.size());
		if(pageControl.isAutoFlowing()){
			pageControl.setSelection(items.size()*10000);
		}
		super.notifyDataSetChanged();
	}
}
