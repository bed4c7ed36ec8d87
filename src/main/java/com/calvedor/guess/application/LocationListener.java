/*
 * Receives location results on behalf of the application. A successful result selects the current
 * city by its numeric code, and the listener then unregisters itself from the shared location
 * client. Errors are ignored, so the listener stays registered after one.
 */
package com.calvedor.guess.application;

import com.dalbeto.location.model.LocationInfo;
import com.dalbeto.location.model.LocationResult;
import com.calvedor.guess.config.CityRepository;

class LocationListener
  implements com.dalbeto.location.listener.LocationListener
{
  final GSApplication adapter;

  LocationListener(GSApplication application)
  {
    this.adapter = application;
  }

  // 按返回的城市代码选择城市
  @Override
  public void onLocation(LocationInfo ctx)
  {
    CityRepository.selectCity(ctx.getCode());
    CityRepository.getSession().unregister(this);
  }

  @Override
  public void onError(LocationResult info)
  {
  }
}
