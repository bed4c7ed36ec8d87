package com.calvedor.guess.config;

public class PushInitializer
{
  public static void initPush()
  {
    com.dalbeto.jpush.b.a().b(null);
    com.dalbeto.jpush.a_2.a().a(new JsActionHandler());
  }
}
