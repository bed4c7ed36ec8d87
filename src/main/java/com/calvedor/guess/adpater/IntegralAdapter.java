/*
 * List adapter for points records stored as OrderInfo items. Each row shows the subtitle, a
 * formatted timestamp and the count with a plus sign in front. Rows are reused through an
 * IntegralViewHolder tag. getItem returns null and getItemId returns 0 for every position, so
 * callers read the list directly.
 */
package com.calvedor.guess.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.bean.OrderInfo;
import com.calvedor.R;

import java.util.ArrayList;

public class IntegralAdapter extends BaseAdapter {
    private ArrayList items = null;
    private LayoutInflater inflater;

    public IntegralAdapter(JKBaseActivity activity, ArrayList items) {
        super();
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Reads the caller's list live, so changes to it show after notifyDataSetChanged.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralViewHolder holder = new IntegralViewHolder(this);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.guess_integralholder, null);
            holder.titleText = ((TextView) convertView.findViewById(R.id.tvTitle));
            holder.timeText = ((TextView) convertView.findViewById(R.id.tvTime));
            holder.pointText = ((TextView) convertView.findViewById(R.id.tvPoint));
            convertView.setTag(holder);
        } else {
            holder = (IntegralViewHolder) convertView.getTag();
        }
        if (this.items.size() > 0) {
            holder.titleText.setText(((OrderInfo) this.items.get(position)).subtitle);
            holder.timeText.setText(DateFormatter.format(false, ((OrderInfo) this.items.get(position)).timestamp));
            // The count is converted to text and prefixed with a plus, so a count of 50 shows as
            // +50.
            holder.pointText.setText("+" + JKConvert.toString(((OrderInfo) this.items.get(position)).count));
        }
        return convertView;
    }


}
