package com.calvedor.guess.activity;

import com.dalbeto.algorithm.PictureChoiceListener;

class PictureChoiceCallback
  implements PictureChoiceListener
{
  final PictureSourceDialogListener dialogListener;

  PictureChoiceCallback(PictureSourceDialogListener paramPictureSourceDialogListener)
  {
    this.dialogListener = paramPictureSourceDialogListener;
  }

  public void onFileChosen(String paramString)
  {
    // This is cleared even on null, so a cancelled pick still ends choosing. Only a non-null path
    // is added.
    this.dialogListener.chooser.activity.awaitingChoice = false;
    if (paramString != null)
      this.dialogListener.chooser.activity.addImage(paramString);
  }
}
