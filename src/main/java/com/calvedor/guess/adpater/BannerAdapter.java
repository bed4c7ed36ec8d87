/*
 * Presents a short list of banner items as an endless strip. getCount reports the largest int, and
 * each position maps to an item by position modulo the list size. The constructor and
 * notifyDataSetChanged both tell the page control how many real items there are. When the control
 * flows automatically, they also jump its selection to size times 10000, leaving room to scroll
 * both ways. Image views are remembered per position so recycle can clear their images.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKPageControl;
import com.calvedor.guess.bean.BannerItem;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.R;

import java.util.ArrayList;

public class BannerAdapter extends RecyclableAdapter {
    private ArrayList items = null;
    private LayoutInflater inflater;
    private JKPageControl pageControl;
    private SparseArray imageViews = new SparseArray();

    public BannerAdapter(JKBaseActivity activity, ArrayList arrayList, JKPageControl control) {
        super();
        this.items = arrayList;
        this.inflater = LayoutInflater.from(activity);
        this.pageControl = control;
        control.setmSideBuffer(arrayList.size());
        if (control.isAutoFlowing()) {
            // For 3 items the selection becomes 30000, and 30000 % 3 = 0, so the first banner
            // shows first.
            control.setSelection(arrayList.size() * 10000);
        }
    }

    @Override
    public void recycle() {
        for (int i = 0; i < this.imageViews.size(); i++) {
            JKImageView imageView = (JKImageView) this.imageViews.valueAt(i);
            if (imageView != null) {
                imageView.clearImage();
            }
        }
    }

    @Override
    public int getCount() {
        return 2147483647;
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
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        BannerViewHolder holder = new BannerViewHolder(this);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.guess_adholder, null);
            holder.image = ((JKImageView) convertView.findViewById(R.id.jkivAD));
            holder.image.configure(Integer.valueOf(R.drawable.guess_defaultbg_all_0), Integer.valueOf(R.drawable.guess_defaultbg_all_0), 0, 0);
            // Only freshly inflated views are recorded, keyed by the position they were first made
            // for, and reused views keep that key.
            this.imageViews.put(position, holder.image);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        // Without this check an empty list would divide by zero in the modulo below and throw.
        if (this.items.size() > 0) {
            holder.image.setImageHttp(RequestFactory.getBaseUrl() + ((BannerItem) this.items.get(position % this.items.size())).image);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        this.pageControl.setmSideBuffer(this.items.size());
        if (this.pageControl.isAutoFlowing()) {
            this.pageControl.setSelection(this.items.size() * 10000);
        }
        super.notifyDataSetChanged();
    }
}
