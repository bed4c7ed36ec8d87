/*
 * Plain data holder with title, subtitle, count and timestamp, all starting empty or zero.
 */
package com.calvedor.guess.bean;

public class OrderInfo
{
  public String title = "";
  public String subtitle = "";
  public int count = 0;
  public long timestamp = 0L;
}
