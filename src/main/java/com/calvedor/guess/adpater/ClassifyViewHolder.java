/*
 * Tag that ClassifyAdapter stores on each inflated row, caching its icon view and label.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

import com.dalbeto.control.JKImageView;

class ClassifyViewHolder {
    final ClassifyAdapter adapter;
    JKImageView icon;
    TextView nameText;

    ClassifyViewHolder(ClassifyAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
