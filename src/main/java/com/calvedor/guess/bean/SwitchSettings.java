/*
 * Three on/off settings for sound, vibration and notification, all off by default.
 */
package com.calvedor.guess.bean;

public class SwitchSettings
{
  public boolean enableSound = false;
  public boolean enableVibrate = false;
  public boolean enableNotify = false;
}
