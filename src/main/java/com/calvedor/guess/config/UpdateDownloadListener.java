package com.calvedor.guess.config;

import com.dalbeto.config.JKSystem;
import com.calvedor.R;

class UpdateDownloadListener
  implements com.dalbeto.j.a_2
{
  final UpdateManager manager;
  final String apkPath;

  UpdateDownloadListener(UpdateManager manager, String apkPath)
  {
    this.manager = manager;
    this.apkPath = apkPath;
  }

  @Override
  public void a(int status)
  {
    if (status == 1)
    {
      com.dalbeto.l.b.a().c(this.manager.downloadNotice);

      JKSystem.InstallPackage(this.apkPath, false);
      this.manager.downloading = false;
    }
    else if (status != 0)
    {
      com.dalbeto.control.ai.a("下载程序包失败", 1);

      com.dalbeto.bean.c textNotificationConfig = com.dalbeto.l.b.a().a(true, R.drawable.guess_launchersmall_all_0, R.drawable.guess_launcher_all_0, "", "下载程序包失败", "请检查网络后,进行重试", false, false, true, true);

      textNotificationConfig.a(this.manager.downloadId);
      com.dalbeto.l.b.a().b(textNotificationConfig);
      this.manager.downloading = false;
    }
  }

  @Override
  public void a(int current, int total)
  {
    int now = (int)((float)current / total * 100.0F);

    if (now != this.manager.progress)
    {
      this.manager.progress = now;
      com.dalbeto.bean.c notifi = com.dalbeto.l.b.a().a(true, R.drawable.guess_launchersmall_all_0, R.drawable.guess_launcher_all_0, "", "正在下载猜中拿走" + com.dalbeto.config.b.a("GUESS_UPDATE_VERSIONNAME"), 100, now, false, false, false);

      notifi.a(this.manager.downloadId);
      com.dalbeto.l.b.a().b(notifi);
      if ((com.dalbeto.config.b.a("GUESS_UPDATE_FORCE").equals("1")) && (this.manager.progressDialog != null))
        this.manager.progressDialog.setProgress(now);
    }
  }
}
