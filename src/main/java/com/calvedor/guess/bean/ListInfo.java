/*
 * Public-field record defaulting to 0 for numbers and "" for text.
 */
package com.calvedor.guess.bean;

public class ListInfo
{
  public int rank = 0;
  public int guessNum = 0;
  public int prizeNum = 0;
  public String headImage = "";
  public String realName = "";
  public long sysTime = 0L;
  public int prizeTotal = 0;
}
