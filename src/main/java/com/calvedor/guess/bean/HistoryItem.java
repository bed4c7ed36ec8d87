/*
 * One history entry; RecordAdapter shows its keyword as the row text.
 */
package com.calvedor.guess.bean;

public class HistoryItem
{
  public String keyword = "";
  public long time = 0L;
  public boolean pinned = false;
}
