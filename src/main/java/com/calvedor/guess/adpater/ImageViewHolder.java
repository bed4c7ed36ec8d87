/*
 * Caches the views of one image-adapter row, which are the scaled image, its label and its view
 * switcher, together with the adapter that owns them.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dalbeto.control.JKScaleImage;

class ImageViewHolder
{
  JKScaleImage image;
  TextView label;
  ViewSwitcher switcher;
  final GSImageAdapter adapter;

  ImageViewHolder(GSImageAdapter adapter)
  {
    this.adapter = adapter;
  }
}
