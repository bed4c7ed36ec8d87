/*
 * List adapter for invitation award rows built from UserInfo items, reusing its fields. Phone is
 * the name, remark cut at the first space is the time, name is the money text and address is the
 * status. It extends RecyclableAdapter but loads no images, so recycle has nothing to clear.
 */
package com.calvedor.guess.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.calvedor.guess.bean.UserInfo;
import com.calvedor.R;

import java.util.ArrayList;

public class InviteAwardAdapter extends RecyclableAdapter {
    private ArrayList items = null;
    private LayoutInflater inflater;

    public InviteAwardAdapter(JKBaseActivity activity, ArrayList arrayList) {
        super();
        this.items = arrayList;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers read the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        InviteAwardViewHolder holder = new InviteAwardViewHolder(this);
        if (view == null) {
            view = this.inflater.inflate(R.layout.guess_inviteawardholder, null);
            holder.nameText = ((TextView) view.findViewById(R.id.tvName));
            holder.timeText = ((TextView) view.findViewById(R.id.tvTime));
            holder.moneyText = ((TextView) view.findViewById(R.id.tvMoney));
            holder.statusText = ((TextView) view.findViewById(R.id.tvStatus));
            view.setTag(holder);
        } else {
            holder = (InviteAwardViewHolder) view.getTag();
        }
        if (this.items.size() > 0) {
            holder.nameText.setText(((UserInfo) this.items.get(position)).phone);
            // Only the text before the first space is kept, so a remark of 10:30 paid shows 10:30.
            // A remark with no space makes indexOf return -1 and substring throw.
            holder.timeText.setText(((UserInfo) this.items.get(position)).remark.substring(0, ((UserInfo) this.items.get(position)).remark.indexOf(" ")));
            holder.moneyText.setText(((UserInfo) this.items.get(position)).name);
            holder.statusText.setText(((UserInfo) this.items.get(position)).address);
        }
        return view;
    }

}
