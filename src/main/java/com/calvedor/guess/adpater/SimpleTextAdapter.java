/*
 * Lists plain text items, one per guess_selectcityholder row, with the single TextView kept in a
 * SimpleTextHolder tag for reuse.
 */
package com.calvedor.guess.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.calvedor.R;

import java.util.ArrayList;

public class SimpleTextAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList items = null;

	public SimpleTextAdapter(JKBaseActivity context,ArrayList i) {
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
		
		SimpleTextHolder holder = new SimpleTextHolder(this);

        if (convertView == null){
            convertView = inflater.inflate(R.layout.guess_selectcityholder, null);
            holder.textView = (TextView)convertView.findViewById(R.id.tvName);
            
            convertView.setTag(holder);
        }else {
            holder = (SimpleTextHolder)convertView.getTag();
        }
        
        if(items.size()>0){
        	// Each item must be a CharSequence, such as a String, or this cast throws
        	// ClassCastException.
        	holder.textView.setText((CharSequence)items.get(position));
        }
		
		return convertView;
	}
}
