/*
 * Shows OrderInfo entries as rows of guess_integralholder, each with a subtitle, a formatted time
 * and a point deduction. A row's three TextViews are looked up once and kept in an IntegralHolder
 * tag. Later calls only rebind the text.
 */
package com.calvedor.guess.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.DateFormatter;
import com.calvedor.R;
import com.calvedor.guess.bean.OrderInfo;

import java.util.ArrayList;

public class IntegralAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList items = null;

	public IntegralAdapter2(JKBaseActivity context,ArrayList i) {
		items = i;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Discarded when convertView is reused; the tagged holder replaces it.
		IntegralHolder holder = new IntegralHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_integralholder, null);
            holder.titleText = (TextView)convertView.findViewById(R.id.tvTitle);
            holder.timeText = (TextView)convertView.findViewById(R.id.tvTime);
            holder.pointText = (TextView)convertView.findViewById(R.id.tvPoint);
            
            convertView.setTag(holder);
        }else {
            holder = (IntegralHolder)convertView.getTag();
        }
        
        // Skips binding for an empty list.
        if(items.size()>0){
        	holder.titleText.setText(((OrderInfo)items.get(position)).subtitle);
        	// The timestamp is passed to DateFormatter.format with false as the first argument.
        	holder.timeText.setText(DateFormatter.format(false, ((OrderInfo)items.get(position)).timestamp));
        	// Prefixes the count with a minus sign, so a count of 30 shows as "-30".
        	holder.pointText.setText("-"+JKConvert.toString(((OrderInfo)items.get(position)).count));
        }
		
		return convertView;
	}
}
