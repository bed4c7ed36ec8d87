/*
 * Plain data holder for a titled, timestamped content entry with an enabled flag.
 */
package com.calvedor.guess.bean;

public class ContentItem
{
  public boolean enabled = false;
  public String title = "";
  public String content = "";
  public long timestamp = 0L;
}
