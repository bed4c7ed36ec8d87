/*
 * Backs a list of collected goods, with getCount following the supplied list. getView inflates or
 * reuses a row, keeps its views in a CollectViewHolder stored as the view tag, then fills the
 * image, name, ticket line, participation count and result label from the GoodBean at that
 * position. Image views are registered by position when a row is first inflated, so recycleImages
 * can clear each loaded image. getItem and getItemId return fixed values, so callers get nothing
 * useful from them.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GoodBean;

import java.util.ArrayList;

public class CollectListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initial list with the caller's own, so changes the caller
     * makes to that list show up after notifyDataSetChanged.
     */
    public ArrayList items = new ArrayList();
    /**
     * Keyed by the position each row view was inflated for; rows reused through convertView are
     * not added again.
     */
    private SparseArray imageViews = new SparseArray();
    private LayoutInflater inflater;

    public CollectListAdapter(JKBaseActivity jKBaseActivity,
            ArrayList arrayList) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(jKBaseActivity);
    }

    /**
     * Clears each registered image view, including ones on screen, since the map is never pruned
     * when rows scroll away.
     */
    public void recycleImages() {
        for (int i=0; i < this.imageViews.size(); i++ )
            ((JKImageView)this.imageViews.valueAt(i)).clearImage();
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the rows read items directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint({ "InflateParams" })
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built on every call, but it is replaced by the tagged one when a row view is
        // reused.
        CollectViewHolder holder = new CollectViewHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.guess_collectholder, null);

            holder.image = (JKImageView) convertView.findViewById(R.id.jkivGood);
            holder.name = (JKTextView) convertView.findViewById(R.id.jktvGoodName);
            holder.collectNum = (TextView) convertView.findViewById(R.id.tvCollectNum);
            holder.number = (TextView) convertView.findViewById(R.id.tvMyNumber);
            holder.status = (TextView) convertView.findViewById(R.id.tvStatus);
            this.imageViews.put(position, holder.image);
            // Both placeholder drawables are the same resource.
            holder.image.configure(
                    Integer.valueOf(R.drawable.guess_guessindex_all_0), 
                    Integer.valueOf(R.drawable.guess_guessindex_all_0), 
                    100, 
                    200);
            convertView.setTag(holder);
        }else{
            holder = (CollectViewHolder)convertView.getTag();
        }

        if (this.items.size() > 0) {
            holder.image.setImageHttp(((GoodBean)items.get(position)).images.size() > 0 ? RequestFactory.getBaseUrl() + ((GoodBean)items.get(position)).images.get(0) : "");
            holder.name.setText(((GoodBean)items.get(position)).goodsName);
            holder.number.setText("券号："+((GoodBean)items.get(position)).myRecord.content+"    中奖概率："+((GoodBean)items.get(position)).percentText);
            ArrayList texts = new ArrayList();
            ArrayList spans = new ArrayList();
            texts.add(((GoodBean)items.get(position)).guessNum+"人已参与   满");
            // Example: guessNum 12 and fullMemberNum 50 give three parts: the count with its
            // label, "50", and the closing label. Each part takes the span at the same index, so
            // the middle number gets its own color and the outer parts share one.
            texts.add(JKConvert.toString(((GoodBean)items.get(position)).fullMemberNum));
            texts.add("人开奖");
            spans.add(new ForegroundColorSpan(-10461088));
            spans.add(new ForegroundColorSpan(-43691));
            spans.add(new ForegroundColorSpan(-10461088));
            holder.collectNum.setText(JKConvert.MakeSpannableString(texts, spans));
            // A goods not yet full shows the pending label whatever the ticket says. Only for other states
            // does ticket.won choose between won and not won.
            if (!((GoodBean)items.get(position)).overFull)
                holder.status.setText("待开奖");
            else if (((GoodBean)this.items.get(position)).myRecord.enabled)
                holder.status.setText("已中奖");
            else
                holder.status.setText("未中奖");
        }
        return convertView;
    }
}
