/*
 * Holds the two image views of one guide row, plus the adapter that created it.
 */
package com.calvedor.guess.adpater;

import com.dalbeto.control.JKImageView;

class GuideViewHolder
{
  JKImageView firstImage;
  JKImageView secondImage;
  final GSGuideAdapter adapter;

  GuideViewHolder(GSGuideAdapter adapter)
  {
    this.adapter = adapter;
  }
}
