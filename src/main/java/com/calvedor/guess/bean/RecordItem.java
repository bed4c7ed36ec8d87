/*
 * Plain data holder with a type, a label, a time and a selection flag, all starting at defaults.
 */
package com.calvedor.guess.bean;

public class RecordItem
{
  public int type = 0;
  public String label = "";
  public long time = 0L;
  public boolean selected = false;
}
