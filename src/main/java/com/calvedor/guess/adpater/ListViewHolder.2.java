package com.calvedor.guess.adpater;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;

public class ListViewHolder
{
  JKImageView thumbImage;
  JKTextView titleView;
  JKTextView subtitleView;
  LinearLayout firstLayout;
  TextView firstText;
  LinearLayout secondLayout;
  TextView secondText;
  TextView thirdText;
  final GoodListAdapter adapter;
  TextView fourthText;
  TextView fifthText;
  JKViewSwitcher viewSwitcher;
  
  public ListViewHolder(GoodListAdapter adapter) {
    this.adapter = adapter;
  }
}
