/*
 * Long-press handler that treats a long press like a tap by calling performClick on the given
 * image view. It returns true, so the long press is consumed and goes no further.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.JKImageView;

class ImageLongClickListener implements View.OnLongClickListener {

    final AddressListCallback parent;

    final JKImageView imageView;

    ImageLongClickListener(AddressListCallback parent,JKImageView imageView){
        this.parent=parent;
        this.imageView=imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        imageView.performClick();
        return true;
    }
}
