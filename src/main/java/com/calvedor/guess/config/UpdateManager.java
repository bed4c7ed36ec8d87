package com.calvedor.guess.config;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.config.JKSystem;
import com.calvedor.R;

public class UpdateManager
{
  com.dalbeto.control.w progressDialog = null;
  private static UpdateManager instance = null;
  boolean downloading = false;
  com.dalbeto.bean.c downloadNotice = null;
  int progress = 0;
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
      String apkPathFile = JKFile.GetPublicCachePath() + "/JKCache/APK/" + com.dalbeto.config.b.a("GUESS_UPDATE_VERSIONCODE") + ".apk";

      if (this.downloadNotice != null)
      {
        com.dalbeto.l.b.a().c(this.downloadNotice);
      }
      this.downloadNotice = com.dalbeto.l.b.a().a(false, R.drawable.guess_launchersmall_all_0, R.drawable.guess_launcher_all_0, "", "正在下载猜中拿走" + com.dalbeto.config.b.a("GUESS_UPDATE_VERSIONNAME"), 100, 0, false, false, false);
      this.downloadId = com.dalbeto.l.b.a().a(this.downloadNotice);

      if (!com.dalbeto.config.b.a("GUESS_UPDATE_URL").equals(""))
      {
        com.dalbeto.n.d downloader = new com.dalbeto.n.d();
        downloader.a(com.dalbeto.config.b.a("GUESS_UPDATE_URL"));
        downloader.a(new UpdateDownloadListener(this, apkPathFile), apkPathFile, false);

        if (com.dalbeto.config.b.a("GUESS_UPDATE_FORCE").equals("1"))
        {
          this.progressDialog = new com.dalbeto.control.w(JKSystem.GetCurrentActivity());
          this.progressDialog.setMessage("正在下载安装包...");
          this.progressDialog.setProgressStyle(1);
          this.progressDialog.setProgress(0);
          this.progressDialog.setOnKeyListener(new UpdateBackKeyListener(this));
          this.progressDialog.show();
        }
      }
    }
    else
    {
      if (com.dalbeto.config.b.a("GUESS_UPDATE_FORCE").equals("1"))
      {
        this.progressDialog = new com.dalbeto.control.w(JKSystem.GetCurrentActivity());
        this.progressDialog.setMessage("正在下载安装包...");
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setProgress(this.progress);
        this.progressDialog.setOnKeyListener(new ForceUpdateBackKeyListener(this));
        this.progressDialog.show();
      }
    }
  }
}
