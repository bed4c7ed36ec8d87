/*
 * Holds the six views of one ranking row; RankAdapter.getView fills them once and stores the
 * holder as the row's tag for reuse.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;

/**
 * 容器类
 */
class RankHolder
{
	final RankAdapter adapter;
	
	// 数值
	TextView rankNum;
	// 排名显示文字
	TextView rankText;
	// 头像
	JKImageView avatar;
	// 皇冠
	JKImageView crown;
	//昵称
	TextView nick;
	//竞猜数
	TextView guessCount;

	RankHolder(RankAdapter adapter)
	{
		this.adapter = adapter;
	}
}
