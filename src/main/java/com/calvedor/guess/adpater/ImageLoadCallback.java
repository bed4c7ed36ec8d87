/*
 * Reports image loading for one row of the image adapter. Each progress value is written as text
 * to the row's text view, and on completion the row's switcher flips to another child.
 */
package com.calvedor.guess.adpater;

import android.widget.TextView;
import android.widget.ViewSwitcher;

class ImageLoadCallback
  implements com.dalbeto.callback.JKImageListener
{
  final GSImageAdapter adapter;

  ImageLoadCallback(GSImageAdapter adapter, ViewSwitcher switcher, TextView progressText)
  {
    this.adapter = adapter;
    this.switcher = switcher;
    this.progressText = progressText;
  }

  @Override
  public void onImageLoaded()
  {
    // Child index 1 is the switcher's second view, so the first view stays visible until the load
    // finishes.
    this.switcher.setDisplayedChild(1);
  }

  @Override
  public void onProgress(int progress)
  {
    this.progressText.setText("" + progress + "%)");
  }

  final ViewSwitcher switcher;
  final TextView progressText;
}
