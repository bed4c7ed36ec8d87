/*
 * Public-field record with zero, false or empty defaults; results starts as an empty HistoryItem
 * list, never null, so callers can iterate it at once.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class GoodInfo
{
  public boolean isGuess = false;
  public int count = 0;
  public int num = 0;
  public boolean flag = false;
  public int hlFlag = 0;
  public int costIntegral = 0;
  public int life = 0;
  public int prePrice = 0;
  public int nextPrice = 0;
  public int goodsStatus = 0;
  public boolean resultFlag = false;
  public int guessCount = 0;
  public String appDesc = "";
  public String correctResult = "";
  public ArrayList<HistoryItem> results = new ArrayList<HistoryItem>();
}
