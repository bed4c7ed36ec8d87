/*
 * Receives the callbacks of UpdateManager's update download. Progress becomes a whole percentage
 * that refreshes the notification under the manager's downloadId, and the forced-update dialog if
 * one exists. A status of 1 cancels the notice and installs the APK; any status other than 0 or 1
 * shows a failure toast and notice. Both outcomes clear downloading so that checkUpdate can start
 * again.
 */
package com.calvedor.guess.config;

import com.dalbeto.control.ToastUtils;
import com.dalbeto.config.JKSystem;
import com.calvedor.R;

class UpdateDownloadListener
  implements com.dalbeto.listener.DownloadListener
{
  final UpdateManager manager;
  final String apkPath;

  UpdateDownloadListener(UpdateManager manager, String apkPath)
  {
    this.manager = manager;
    this.apkPath = apkPath;
  }

  @Override
  public void onResult(int status)
  {
    if (status == 1)
    {
      com.dalbeto.manager.NotificationHelper.getInstance().cancel(this.manager.downloadNotice);

      JKSystem.InstallPackage(this.apkPath, false);
      this.manager.downloading = false;
    }
    else if (status != 0)
    {
      ToastUtils.showToast("下载程序包失败", 1);

      com.dalbeto.bean.NotificationBean textNotificationConfig = com.dalbeto.manager.NotificationHelper.getInstance().buildTextNotification(true, R.drawable.guess_launchersmall_all_0, R.drawable.guess_launcher_all_0, "", "下载程序包失败", "请检查网络后,进行重试", false, false, true, true);

      textNotificationConfig.setId(this.manager.downloadId);
      com.dalbeto.manager.NotificationHelper.getInstance().update(textNotificationConfig);
      this.manager.downloading = false;
    }
  }

  @Override
  public void onProgress(int current, int total)
  {
    // For example, 512 of 2048 gives 25. If total is 0, the float division gives infinity or NaN,
    // and the int cast turns these into Integer.MAX_VALUE or 0.
    int now = (int)((float)current / total * 100.0F);

    // Comparing with the stored value limits updates to one per percentage change.
    if (now != this.manager.progress)
    {
      this.manager.progress = now;
      com.dalbeto.bean.NotificationBean notifi = com.dalbeto.manager.NotificationHelper.getInstance().buildProgressNotification(true, R.drawable.guess_launchersmall_all_0, R.drawable.guess_launcher_all_0, "", "正在下载猜中拿走" + com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_VERSIONNAME"), 100, now, false, false, false);

      notifi.setId(this.manager.downloadId);
      com.dalbeto.manager.NotificationHelper.getInstance().update(notifi);
      if ((com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_FORCE").equals("1")) && (this.manager.progressDialog != null))
        this.manager.progressDialog.setProgress(now);
    }
  }
}
