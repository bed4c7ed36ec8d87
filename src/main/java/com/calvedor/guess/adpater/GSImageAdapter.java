/*
 * Shows one zoomable remote image per URL in the list, loading each from the prefix plus the
 * stored path. Page views are cached per position in the inherited views map and removed from the
 * container when destroyed. Each time a page is instantiated, it gets a new load listener bound to
 * that page's view switcher and progress label, plus a new double-tap listener.
 */
package com.calvedor.guess.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.adapter.JKViewPagerAdatper;
import com.dalbeto.control.JKScaleImage;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * 图片查看适配器
 */
public class GSImageAdapter extends JKViewPagerAdatper {

    private LayoutInflater inflater;
    private ArrayList imageUrls = new ArrayList();
    /**
     * Joined in front of every stored path to form the request URL.
     */
    private String urlPrefix = "";
    Activity activity;

    public GSImageAdapter(JKBaseActivity activity, ArrayList imageUrlList, String urlPrefix) {
        super();
        this.imageUrls = imageUrlList;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.urlPrefix = urlPrefix;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewHolder holder = new ImageViewHolder(this);
        View view;
        if ((view = (View) views.get(position)) == null) {
            view = inflater.inflate(R.layout.guess_imageholder, null);
            holder.label = (TextView) view.findViewById(R.id.tvProgress);
            holder.switcher = (ViewSwitcher) view.findViewById(R.id.vsChange);
            holder.image = (JKScaleImage) view.findViewById(R.id.jkciImage);
            view.setTag(holder);
            views.put(position, view);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        ViewSwitcher switcher = holder.switcher;
        TextView label = holder.label;
        // Listeners are set again on every instantiation, cached views included, before the load
        // starts, so its progress reaches this page's own switcher and label.
        holder.image.setLoadListener(new ImageLoadCallback(this, switcher, label));
        holder.image.setOnDoubleTapListener(new ImageDoubleTapListener(this));
        holder.image.setImageHttp(urlPrefix + (String) imageUrls.get(position));
        container.addView(view);
        return view;
    }
}
