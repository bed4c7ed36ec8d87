/*
 * List adapter for invitation rows built from GoodsInfo items, reusing its fields. Title is the
 * avatar path loaded after the base URL, subtitle the nickname, price the money amount, unit the
 * time text and quantity the number of people invited. Rows are reused through an InviteViewHolder
 * tag, and each newly inflated avatar view is recorded by position.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.JKImageView;
import com.calvedor.guess.bean.GoodsInfo;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.R;

import java.util.ArrayList;

public class InviteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Public so the caller can swap or edit the list directly, since getCount reads it live.
     */
    public ArrayList items = new ArrayList();
    private SparseArray imageViews = new SparseArray();

    public InviteAdapter(JKBaseActivity activity, ArrayList arrayList) {
        super();
        this.items = arrayList;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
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
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteViewHolder holder = new InviteViewHolder(this);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.guess_inviteholder, null);
            holder.headerImage = ((JKImageView) convertView.findViewById(R.id.jkivHeader));
            holder.nickText = ((TextView) convertView.findViewById(R.id.tvNick));
            holder.moneyText = ((TextView) convertView.findViewById(R.id.tvMoney));
            holder.timeText = ((TextView) convertView.findViewById(R.id.tvTime));
            holder.inviteNumText = ((TextView) convertView.findViewById(R.id.tvInviteNum));
            // Stored before configure, only for newly inflated views, under the position they were
            // first made for.
            this.imageViews.put(position, holder.headerImage);
            holder.headerImage.configure(Integer.valueOf(R.drawable.guess_guessindex_all_0), Integer.valueOf(R.drawable.guess_guessindex_all_0), 100, 200);
            convertView.setTag(holder);
        } else {
            holder = (InviteViewHolder) convertView.getTag();
        }
        if (this.items.size() > 0) {
            holder.headerImage.setImageHttp(RequestFactory.getBaseUrl() + ((GoodsInfo) this.items.get(position)).title);
            holder.nickText.setText(((GoodsInfo) this.items.get(position)).subtitle);
            holder.moneyText.setText(JKConvert.toString(((GoodsInfo) this.items.get(position)).price));
            // The time keeps everything before the last colon, so 12:30:45 shows as 12:30. A value
            // with no colon makes lastIndexOf return -1 and substring throw.
            holder.timeText.setText(((GoodsInfo) this.items.get(position)).unit.substring(0, ((GoodsInfo) this.items.get(position)).unit.lastIndexOf(":")));
            // A quantity of 3 reads 邀请3人.
            holder.inviteNumText.setText("邀请" + JKConvert.toString(((GoodsInfo) this.items.get(position)).quantity) + "人");
        }
        return convertView;
    }

}
