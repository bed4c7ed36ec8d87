package com.calvedor.guess.adpater;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tap handling of one picture in the viewer: a single tap closes the viewer.
 */
class ImageDoubleTapListener
  implements GestureDetector.OnDoubleTapListener
{
  final GSImageAdapter adapter;

  ImageDoubleTapListener(GSImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e)
  {
    this.adapter.activity.finish();
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e)
  {
    return false;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e)
  {
    return false;
  }
}
