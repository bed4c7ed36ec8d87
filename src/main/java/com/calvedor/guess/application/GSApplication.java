package com.calvedor.guess.application;

import android.app.Application;

import com.dalbeto.config.e;
import com.calvedor.guess.config.CityRepository;
import com.calvedor.guess.config.VersionMigrator;

public class GSApplication extends Application
{
  // 应用启动时进行初始化
  @Override
  public void onCreate()
  {
    super.onCreate();
    
    // 初始化框架，传入application上下文
    com.dalbeto.k.a_2.a(0, getApplicationContext(), "");
    
    if(e.a())
    {
      VersionMigrator.migrate();
      e.c();
    }
    
    // 注册城市信息回调
    CityRepository.getSession().a(new LocationListener(this));
  }
  
}
