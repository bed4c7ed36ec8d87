/*
 * Shows local drawable guide pages from a list of resource IDs and, when the pager's slide border
 * is on, loops them without end. In that mode getCount is the largest int, the current item starts
 * at size times 10000, and destroyItem keeps views attached. Otherwise pages are removed when
 * destroyed. Views are cached per position in the inherited views map, and only the last image
 * page reveals a start button wired to GuideClickListener.
 */
package com.calvedor.guess.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.adapter.JKViewPagerAdatper;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewPager;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * 引导适配器
 */
public class GSGuideAdapter extends JKViewPagerAdatper {

    private LayoutInflater inflater;
    private JKViewPager pager;
    /**
     * Holds Integer drawable resource IDs, and instantiateItem casts each entry to Integer.
     */
    private ArrayList pageImages = new ArrayList();
    JKBaseActivity activity;

    public GSGuideAdapter(JKBaseActivity activity, ArrayList list, JKViewPager viewPager) {
        super();
        this.pageImages = list;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.pager = viewPager;
        if (viewPager.isSlideBorderEnabled()) {
            // With 4 pages this starts at position 40000, and 40000 % 4 = 0, so the first guide
            // page is shown without animation.
            viewPager.setCurrentItem(list.size() * 10000, false);
        }
    }

    /**
     * 删除item
     *
     * @param container viewgroup
     * @param position       position
     * @param object    object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!pager.isSlideBorderEnabled()) {
            container.removeView((View) views.get(position));
        }
    }

    /**
     * 获取总数
     */
    @Override
    public int getCount() {
        if (pager.isSlideBorderEnabled()) {
            return Integer.MAX_VALUE;
        } else {
            return pageImages.size();
        }
    }

    /**
     * 获取实例item
     *
     * @param container viewgroup
     * @param position       position
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        GuideViewHolder holder = new GuideViewHolder(this);
        if ((view = (View) views.get(position)) == null) {
            view = this.inflater.inflate(R.layout.guess_guideholder, null);
            holder.firstImage = ((JKImageView) view.findViewById(R.id.jkivGuide));
            holder.secondImage = ((JKImageView) view.findViewById(R.id.jkivStart));
            view.setTag(holder);
            views.put(position, view);
        } else {
            holder = (GuideViewHolder) view.getTag();
        }
        // In looping mode with 4 pages, position 40003 gives index 3, the last page, so the start
        // button appears. An empty list would throw here.
        int index = position % pageImages.size();
        holder.firstImage.setImageResource((Integer) pageImages.get(index));
        if (index == pageImages.size() - 1) {
            holder.secondImage.setVisibility(View.VISIBLE);
            holder.secondImage.setOnClickListener(new GuideClickListener(this));
        } else {
            holder.secondImage.setVisibility(View.GONE);
        }
        // A looping page that comes back is still attached, and a view is added only once.
        if (view.getParent() == null)
            container.addView(view);
        return view;
    }

    /**
     * 刷新数据
     */
    @Override
    public void notifyDataSetChanged() {
        if (this.pager.isSlideBorderEnabled()) {
            this.pager.setCurrentItem(this.pageImages.size() * 10000, false);
        }
        super.notifyDataSetChanged();
    }
}
