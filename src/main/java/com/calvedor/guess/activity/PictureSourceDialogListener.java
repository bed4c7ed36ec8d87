package com.calvedor.guess.activity;

import android.content.DialogInterface;

import com.dalbeto.algorithm.JKFile;

class PictureSourceDialogListener
implements android.content.DialogInterface.OnClickListener
{
final SharePictureChooserClickListener chooser;

PictureSourceDialogListener(SharePictureChooserClickListener chooser)
{
  this.chooser = chooser;
}

public void onClick(DialogInterface dialog, int which)
{
  chooser.activity.selectIndex = chooser.type;
  chooser.activity.awaitingChoice = true;
  // 1 - which flips the list order: item 0 (拍照) passes 1 and item 1 (album) passes 0.
  // choosingPicture is set before the chooser opens.
  JKFile.ChoicePicture(1 - which, new PictureChoiceCallback(this));
}
}
