/*
 * Receives the file picked by JKFile.ChoicePicture and reaches the share activity through the
 * dialog and chooser listeners.
 */
package com.calvedor.guess.activity;

import com.dalbeto.algorithm.PictureChoiceListener;

class PictureChoiceCallback
  implements PictureChoiceListener
{
  final PictureSourceDialogListener dialogListener;

  PictureChoiceCallback(PictureSourceDialogListener dialogListener)
  {
    this.dialogListener = dialogListener;
  }

  public void onFileChosen(String path)
  {
    // The waiting flag is cleared even when the path is null; only a non-null path adds an image.
    this.dialogListener.chooser.activity.awaitingChoice = false;
    if (path != null)
      this.dialogListener.chooser.activity.addImage(path);
  }
}
