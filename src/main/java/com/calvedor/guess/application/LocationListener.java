package com.calvedor.guess.application;

import com.dalbeto.location.model.b;
import com.calvedor.guess.config.CityRepository;

class LocationListener
  implements com.dalbeto.e.b.a_2
{
  final GSApplication adapter;

  LocationListener(GSApplication application)
  {
    this.adapter = application;
  }

  // 按返回的城市代码选择城市
  @Override
  public void a(com.dalbeto.e.a.a_2 ctx)
  {
    CityRepository.selectCity(ctx.a());
    CityRepository.getSession().c();
  }

  @Override
  public void a(b info)
  {
  }
}
