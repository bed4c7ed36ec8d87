/*
 * Holds the three text views of one IntegralAdapter2 row and its adapter.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;

public class IntegralHolder {
	final IntegralAdapter2 adapter;
	TextView titleText;
	TextView timeText;
	TextView pointText;
    public IntegralHolder(IntegralAdapter2 a) {
        adapter = a;
    }
}
