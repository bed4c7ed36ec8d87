/*
 * Singleton that downloads and installs an update APK; the URL, version code, version name and
 * force flag all come from stored preferences. checkUpdate runs at most one download at a time. It
 * shows a progress notification, passes the download to an UpdateDownloadListener that reports
 * back through the package-visible fields, and for a forced update opens a progress dialog. A call
 * made while a download is running only opens a new dialog, seeded with the last progress, and
 * only when the update is forced.
 */
package com.calvedor.guess.config;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.calvedor.R;

public class UpdateManager
{
  com.dalbeto.control.LoadingDialog progressDialog = null;
  private static UpdateManager instance = null;
  /**
   * Set to true when a download starts. The listener sets it back to false on success or failure,
   * and this class does so when no URL is stored.
   */
  boolean downloading = false;
  com.dalbeto.bean.NotificationBean downloadNotice = null;
  /**
   * The last whole percentage the listener reported; it seeds a dialog that is opened during a
   * running download.
   */
  int progress = 0;
  /**
   * The id returned when the notice is shown; the listener posts its progress and failure
   * notifications under this id.
   */
  int downloadId;

  public static UpdateManager getInstance()
  {
    if (instance == null)
    {
      instance = new UpdateManager();
    }
    return instance;
  }

  public void checkUpdate()
  {
    if (!this.downloading)
    {
      this.downloading = true;
      // The APK file is named after the stored version code, so version code 12 gives
      // .../JKCache/APK/12.apk.
      String apkPathFile = JKFile.GetPublicCachePath() + "/JKCache/APK/" + com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_VERSIONCODE") + ".apk";

      // A notice left over from an earlier download is cancelled before a new one replaces it.
      if (this.downloadNotice != null)
      {
        com.dalbeto.manager.NotificationHelper.getInstance().cancel(this.downloadNotice);
      }
      this.downloadNotice = com.dalbeto.manager.NotificationHelper.getInstance().buildProgressNotification(false, R.drawable.guess_launchersmall_all_0, R.drawable.guess_launcher_all_0, "", "正在下载猜中拿走" + com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_VERSIONNAME"), 100, 0, false, false, false);
      this.downloadId = com.dalbeto.manager.NotificationHelper.getInstance().show(this.downloadNotice);

      if (!com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_URL").equals(""))
      {
        com.dalbeto.download.HttpDownloader downloader = new com.dalbeto.download.HttpDownloader();
        downloader.connect(com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_URL"));
        // The listener receives the same path, so it can install that file once the download
        // reports success.
        downloader.download(new UpdateDownloadListener(this, apkPathFile), apkPathFile, false);

        // The dialog opens after the download has started, and pressing back on it exits the app
        // instead of closing the dialog.
        if (com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_FORCE").equals("1"))
        {
          this.progressDialog = new com.dalbeto.control.LoadingDialog(JKSystem.GetCurrentActivity());
          this.progressDialog.setMessage("正在下载安装包...");
          this.progressDialog.setProgressStyle(1);
          this.progressDialog.setProgress(0);
          this.progressDialog.setOnKeyListener(new UpdateBackKeyListener(this));
          this.progressDialog.show();
        }
      }
      else
      {
        // Nothing to download: no download is under way, and its notice goes.
        this.downloading = false;
        com.dalbeto.manager.NotificationHelper.getInstance().cancel(this.downloadNotice);
      }
    }
    else
    {
      // Each repeat call builds a new dialog instead of reusing progressDialog, and its back key
      // also exits the app.
      if (com.dalbeto.config.PreferenceStore.getString("GUESS_UPDATE_FORCE").equals("1"))
      {
        this.progressDialog = new com.dalbeto.control.LoadingDialog(JKSystem.GetCurrentActivity());
        this.progressDialog.setMessage("正在下载安装包...");
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setProgress(this.progress);
        this.progressDialog.setOnKeyListener(new ForceUpdateBackKeyListener(this));
        this.progressDialog.show();
      }
    }
  }
}
