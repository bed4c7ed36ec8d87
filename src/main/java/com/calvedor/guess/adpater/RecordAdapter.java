package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.calvedor.R;
import com.calvedor.guess.bean.HistoryItem;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  public ArrayList records = null;
  
  public RecordAdapter(JKBaseActivity activity, ArrayList records) {
    this.records = records;
    this.inflater = LayoutInflater.from(activity);
  }
  
  /**
   * 返回数据项的数目
   */
  @Override
  public int getCount()
  {
    return records.size();
  }

  /**
   * 返回指定位置的数据项
   *
   * @param position index of data item
   */
  @Override
  public Object getItem(int position)
  {
    return records.get(position);
  }

  /**
   * 获取数据项 id
   *
   * @param position index of data item
   */
  @Override
  public long getItemId(int position)
  {
    return position;
  }

  /**
   * 返回指定位置对应的view
   *
   * @param position index of data item
   * @param convertView reuse the view for listview
   * @param parent the attached view parent
   */
  @Override
  @SuppressLint("InflateParams")
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RecordViewHolder vh = new RecordViewHolder(this);
    if (convertView == null) {
        convertView = inflater.inflate(R.layout.guess_recodholder, null);
        vh.recordText = (TextView)convertView.findViewById(R.id.tvRecord);
        convertView.setTag(vh);
    } else {
        vh = (RecordViewHolder)convertView.getTag();
    }
    
    if (records.size() > 0) {
      HistoryItem item = (HistoryItem)records.get(position);
      vh.recordText.setText(item.keyword);
    }
    
    return convertView;
  }
}
