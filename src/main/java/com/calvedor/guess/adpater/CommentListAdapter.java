/*
 * Fills comment rows from CommentBean items: a header image loaded from the base URL plus
 * headImage, the nickname, the message and the reply time. Rows are recycled through an
 * ImageTextHolder kept in the view tag. Each newly inflated row's image view is recorded in images
 * under its first position.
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
import com.dalbeto.algorithm.DateFormatter;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.CommentBean;

import java.util.ArrayList;

public class CommentListAdapter extends BaseAdapter {

    /**
     * Holds CommentBean objects and shares the caller's list instead of copying it.
     */
    public ArrayList items;
    private LayoutInflater inflater;
    private SparseArray images;

    public CommentListAdapter(final JKBaseActivity activity, ArrayList items) {
        this.images = new SparseArray();
        this.items = new ArrayList();
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int n) {
        return null;
    }

    @Override
    public long getItemId(final int n) {
        return 0L;
    }

    @SuppressLint({"InflateParams"})
	@Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // This holder is filled only for a new row. On the reuse path it is replaced by the holder
        // found in the tag.
        ImageTextHolder imageTextHolder = new ImageTextHolder(this);
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.guess_commentholder, null);
            imageTextHolder.image = (JKImageView) inflate.findViewById(R.id.jkivHeader);
            imageTextHolder.thirdText = (TextView) inflate.findViewById(R.id.tvTime);
            imageTextHolder.secondText = (TextView) inflate.findViewById(R.id.tvContent);
            imageTextHolder.firstText = (TextView) inflate.findViewById(R.id.tvNick);
            this.images.put(n, imageTextHolder.image);
            imageTextHolder.image.configure(Integer.valueOf(R.drawable.guess_guessindex_all_0), Integer.valueOf(R.drawable.guess_guessindex_all_0), 100, 200);
            inflate.setTag(imageTextHolder);
        } else {
            imageTextHolder = (ImageTextHolder) inflate.getTag();
        }
        // With an empty list nothing is bound, and the row keeps its layout defaults.
        if (this.items.size() > 0) {
            imageTextHolder.image.setImageHttp(RequestFactory.getBaseUrl() + ((CommentBean) this.items.get(n)).headImage);
            imageTextHolder.firstText.setText(((CommentBean) this.items.get(n)).name);
            imageTextHolder.secondText.setText(((CommentBean) this.items.get(n)).message);
            // Formats replyDate with false as the first argument. If the result ends in 10:15:30,
            // the line below shows it ending in 10:15.
            final String time = DateFormatter.format(false, ((CommentBean) this.items.get(n)).replyDate);
            // Drop the seconds part of the formatted time
            imageTextHolder.thirdText.setText(time.substring(0, time.lastIndexOf(":")));
        }
        return inflate;
    }
}
