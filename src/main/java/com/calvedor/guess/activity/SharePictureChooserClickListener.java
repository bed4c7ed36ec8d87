/*
 * Opens a two-item picture-source dialog, camera first and album second, for the share screen. The
 * type given at construction is kept so that PictureSourceDialogListener can record it in the
 * activity's selectIndex.
 */
package com.calvedor.guess.activity;

import android.view.View;

import com.dalbeto.control.DialogUtils;

class SharePictureChooserClickListener implements View.OnClickListener
  {
    final GSShareActivity activity;
    final int type;

    SharePictureChooserClickListener(GSShareActivity activity, int type)
    {
      this.activity = activity;
      this.type = type;
    }

    public void onClick(View view)
    {
      DialogUtils.createListDialog(activity, "图片选择", new String[] { "拍照", "从手机相册选择" }, new PictureSourceDialogListener(this));
    }
  }
