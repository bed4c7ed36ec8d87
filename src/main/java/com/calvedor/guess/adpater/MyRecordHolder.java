/*
 * Holds the views of one record row; MyRecordAdapter.getView looks them up once and stores the
 * holder as the row's tag, so recycled rows skip the lookups.
 */
package com.calvedor.guess.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;

/**
 * 记录适配器容器类
 */
class MyRecordHolder
{
	final MyRecordAdapter adapter;
	
	//图片
	JKImageView image ;
	
	//名称
	JKTextView name ;
	
	//价格
	TextView price ;
	
	//单位
	TextView unit ;
	
	//整体布局
	LinearLayout layout ;
	
	
	MyRecordHolder(MyRecordAdapter adapter)
	{
		this.adapter = adapter;
	}
}
