/*
 * Draws a grid of Integer values as playing cards, where only the selected card is face-down and
 * shows its value. The selection lives in the static selectedIndex, so every PokerAdapter instance
 * shares it. Each constructor call resets it to -1. setSelectedIndex changes the selection and
 * triggers a redraw, and getView then picks each card's image and label by comparing its position
 * with that index.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;

import java.util.ArrayList;

public class PokerAdapter extends RecyclableAdapter {
	// 数据项列表
	public ArrayList items = null;
	// 布局填充器
	private LayoutInflater inflater;
	
	// 当前选中项，-1为未选中
	public static int selectedIndex = -1;
	
	/**
	 * 构造方法
	 * */
	public PokerAdapter(JKBaseActivity context, ArrayList i) {
		items = i;

		inflater = LayoutInflater.from(context);
		
		selectedIndex = -1;
	}
	
	@Override
	public void recycle() {
		
	}

	public void setSelectedIndex(int index){
		selectedIndex = index;
		// Notifies observers so every visible card rebinds against the new index.
		super.notifyDataSetChanged();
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
		return items.get(position);
	}

	/**
	 * 获得当前项Id
	 * */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 
	 * 获得当前View
	 * */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PokerHolder holder = new PokerHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_pokeritemholder, null);
            holder.pokerImage = (JKImageView) convertView.findViewById(R.id.jkivPoker);
            holder.discountText = (TextView)convertView.findViewById(R.id.tvDiscount);
    		
            convertView.setTag(holder);
        }else {
            holder = (PokerHolder)convertView.getTag();
        }
        
        if(items.size()>0){
        	// Item values must be Integers because of the cast below. The selected card shows the
        	// value in 35sp followed by "折" in 16sp.
        	if(selectedIndex == position){
        		holder.pokerImage.setImageResource(R.drawable.guess_diandianpai_all_down);
        		holder.discountText.setVisibility(View.VISIBLE);
        		ArrayList texts = new ArrayList();
        		ArrayList sizes = new ArrayList();
        		texts.add(JKConvert.toString(((Integer) items.get(selectedIndex)).intValue()));
        		texts.add("折");
        		sizes.add(new AbsoluteSizeSpan(JKConvert.SpToPx(35)));
        		sizes.add(new AbsoluteSizeSpan(JKConvert.SpToPx(16)));
        		holder.discountText.setText(JKConvert.MakeSpannableString(texts, sizes));
        	}else{
        		holder.pokerImage.setImageResource(R.drawable.guess_diandianpai_all_up);
        		holder.discountText.setVisibility(View.GONE);
        	}
        }

        return convertView;
	}
}
