/*
 * Binds a list of FullCollectItem beans to rows of guess_fullcollectholder. Each row shows an
 * image, price, unit, participant counts, a name, and a status badge. getView inflates a row once,
 * sizes its image to the screen width, and stores the looked-up views in a FullCollectHolder tag.
 * Later calls reuse that holder and only rebind the text and images. The item list is read
 * directly, so its contents drive both getCount and getView.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.FullCollectItem;

import java.util.ArrayList;

public class FullCollectAdapter extends BaseAdapter {
	// 数据项列表
	public ArrayList items = new ArrayList();
	// 布局填充器
	private LayoutInflater inflater;
	private SparseArray viewCache = new SparseArray();
	
	/**
	 * 构造方法
	 * */
	public FullCollectAdapter(JKBaseActivity context, ArrayList i) {
		// Keeps the caller's list itself, not a copy. Changes to it show up after the next
		// notifyDataSetChanged.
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

		// This fresh holder is used only when a new row is inflated. Otherwise it is replaced by
		// the tagged one.
		FullCollectHolder holder = new FullCollectHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_fullcollectholder, null);
            
            holder.goodImage = (JKImageView)convertView.findViewById(R.id.jkivGood);
            holder.priceText = (TextView)convertView.findViewById(R.id.tvPirce);
            holder.unitText = (TextView)convertView.findViewById(R.id.tvUnit);
            holder.collectNumText = (TextView)convertView.findViewById(R.id.tvCollectNum);
            holder.progressText = (TextView)convertView.findViewById(R.id.tvProgress);
            holder.totalProgressText = (TextView)convertView.findViewById(R.id.tvTotalProgress);
            holder.goodName = (JKTextView)convertView.findViewById(R.id.jktvGoodName);
            holder.statusImage = (JKImageView)convertView.findViewById(R.id.jkivStatus);
            
            // Width is the x of the point returned by JKSystem.GetScreenOrientation(1), less 20dp.
            int width = JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(20);
            // Keeps a fixed 1022:448 aspect ratio. For example, a width of 1000 gives
            // 1000/1022*448 ≈ 438.3, which truncates to 438.
            int height = (int) (width/1022f*448f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
            holder.goodImage.setLayoutParams(params);
            
            holder.goodImage.configure(R.drawable.guess_defaultbg_all_0, R.drawable.guess_defaultbg_all_0, 100, 200);
    		
    		convertView.setTag(holder);
        }else {
            holder = (FullCollectHolder)convertView.getTag();
        }
        
        // Skips binding when the list is empty.
        if(items.size()>0){
        	// Uses the first image prefixed with the base URL. If the item has no images, it
        	// passes an empty string.
        	String url = ((FullCollectItem)items.get(position)).images.size()>0?RequestFactory.getBaseUrl()+((FullCollectItem)items.get(position)).images.get(0):"";
        	holder.goodImage.setImageHttp(url);
        	// The (int) cast drops any fractional part of marketPrice before formatting.
        	holder.priceText.setText("￥"+JKConvert.toString((int)((FullCollectItem)items.get(position)).marketPrice));
        	holder.unitText.setText("/"+((FullCollectItem)items.get(position)).unit);
        	holder.collectNumText.setText(JKConvert.toString(((FullCollectItem)items.get(position)).joinNum)+"人已参与");
        	// Together with the next line this forms "joined/total". For example, joinNum 12 and
        	// fullMemberNum 50 read as "12/" and "50".
        	holder.progressText.setText(JKConvert.toString(((FullCollectItem)items.get(position)).joinNum)+"/");
        	holder.totalProgressText.setText(JKConvert.toString(((FullCollectItem)items.get(position)).fullMemberNum));
        	holder.goodName.setText(((FullCollectItem)items.get(position)).goodsName);
        	// Every bind sets one of the two badges, so a reused row never keeps the previous
        	// item's status.
        	if(((FullCollectItem)items.get(position)).overFull){
        		holder.statusImage.setImageResource(R.drawable.guess_manyuanjiaobiaojieshu_all_0);
        	}else{
        		holder.statusImage.setImageResource(R.drawable.guess_manyuanjiaobiaojingxing_all_0);
        	}
        }

        return convertView;
	}
}
