/*
 * Caches the text view of one record row; RecordAdapter.getView fills it and stores the holder as
 * the row view's tag.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

class RecordViewHolder {
  TextView recordText;
  final RecordAdapter adapter;

  RecordViewHolder(RecordAdapter adapter) {
    this.adapter = adapter;
  }
}
