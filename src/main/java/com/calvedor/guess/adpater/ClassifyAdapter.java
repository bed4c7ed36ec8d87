/*
 * Adapter over ProductInfo items that shows a remote icon and a text label for each element of the
 * list. Views are reused through a ClassifyViewHolder tag. Each newly inflated icon is remembered
 * by position so recycle can clear the loaded images.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.control.JKImageView;
import com.calvedor.guess.bean.ProductInfo;
import com.calvedor.R;

import java.util.ArrayList;

public class ClassifyAdapter extends RecyclableAdapter {
    /**
     * Public and shared with the caller, who can change it and then call notifyDataSetChanged,
     * since getCount reads it live.
     */
    public ArrayList items = null;
    private LayoutInflater inflater;
    private SparseArray imageViews = new SparseArray();

    public ClassifyAdapter(JKBaseActivity context, ArrayList arrayList) {
        super();
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void recycle() {
        for (int i = 0; i < this.imageViews.size(); i++) {
            JKImageView view = (JKImageView) this.imageViews.valueAt(i);
            if (view != null) {
                view.clearImage();
            }
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyViewHolder holder = new ClassifyViewHolder(this);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.guess_classifyitemholder, null);
            holder.icon = ((JKImageView) convertView.findViewById(R.id.jkivIcon));
            holder.nameText = ((TextView) convertView.findViewById(R.id.tvName));
            holder.icon.configure(Integer.valueOf(R.drawable.guess_guessindex_all_0), Integer.valueOf(R.drawable.guess_guessindex_all_0), 100, 200);
            // Recorded only on inflation, so recycle reaches each inflated icon once, under the
            // position it was created for.
            this.imageViews.put(position, holder.icon);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) convertView.getTag();
        }
        if (this.items.size() > 0) {
            // The icon URL is the item's name field used as is, with no base URL in front, and the
            // label is its phone field.
            holder.icon.setImageHttp(((ProductInfo) this.items.get(position)).name);
            holder.nameText.setText(((ProductInfo) this.items.get(position)).phone);
        }
        return convertView;
    }


}
