/*
 * Shows PayInfo messages with a title, an expandable remark and a creation time, plus a delete
 * icon on each row. Tapping a row expands its text, and long-pressing it triggers the delete icon.
 * The delete icon leads through a confirm dialog to a server request, and a successful reply
 * removes the item from items and refreshes the list.
 */
package com.calvedor.guess.adpater;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.control.JKExpandableTextView;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;
import com.calvedor.guess.bean.PayInfo;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {

    /**
     * Holds PayInfo objects. DeleteRequestCallback removes entries from it directly through
     * package access.
     */
    ArrayList items = null;
    private LayoutInflater inflater;
    /**
     * Per-position state passed with the position to JKExpandableTextView.setText. It lives in the
     * adapter, so it outlasts recycled row views.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public MessageListAdapter(final JKBaseActivity activity, ArrayList items) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View cellView, ViewGroup viewGroup) {

        MessageViewHolder viewHolder = new MessageViewHolder(this);

        if (cellView == null) {

            cellView = inflater.inflate(R.layout.guess_messagelistholder, null);

            viewHolder.titleView = (TextView) cellView.findViewById(R.id.tvTitle);
            viewHolder.timeView = (TextView) cellView.findViewById(R.id.tvTime);
            viewHolder.messageView = (JKExpandableTextView) cellView.findViewById(R.id.jktvMessage);
            viewHolder.listParent = (LinearLayout) cellView.findViewById(R.id.vlListParent);
            viewHolder.deleteButton = (JKImageView) cellView.findViewById(R.id.jkivDel);
            cellView.setTag(viewHolder);

        } else {

            viewHolder = (MessageViewHolder) cellView.getTag();

        }

        // Listeners are rebuilt on every bind so each one carries the row's current position i.
        if (items.size() > 0) {

            // Stored in locals so each listener keeps the exact views of this row.
            final JKExpandableTextView messageView = viewHolder.messageView;
            final JKImageView deleteButton = viewHolder.deleteButton;

            viewHolder.titleView.setText(((PayInfo) items.get(i)).name);
            viewHolder.messageView.setText(((PayInfo) items.get(i)).remark, checkedStates, i);
            viewHolder.timeView.setText(DateFormatter.format(false, ((PayInfo) items.get(i)).createTime));
            viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
            viewHolder.listParent.setOnClickListener(new ExpandClickListener(this, messageView));
            viewHolder.listParent.setOnLongClickListener(new ImageLongClickListener(this, deleteButton));

        }

        return cellView;

    }

}
