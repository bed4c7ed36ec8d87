/*
 * Runs app-wide setup when the process starts. It first initialises the framework context, then
 * runs the version migration and saves the new version only when the stored version has changed.
 * Finally it registers a listener for location results.
 */
package com.calvedor.guess.application;

import android.app.Application;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.VersionStore;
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
    AppContext.init(0, getApplicationContext(), "");
    
    if(VersionStore.isChanged())
    {
      VersionMigrator.migrate();
      VersionStore.saveVersion();
    }
    
    // 注册城市信息回调
    CityRepository.getSession().register(new LocationListener(this));
  }
  
}
