/*
 * Tag that IntegralAdapter stores on each inflated row, caching its title, time and points labels.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

public class IntegralViewHolder {
    TextView titleText;
    final IntegralAdapter adapter;
    TextView timeText;
    TextView pointText;

    public IntegralViewHolder(IntegralAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
