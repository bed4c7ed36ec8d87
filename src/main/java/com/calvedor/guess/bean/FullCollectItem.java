/*
 * Public-field record whose defaults are empty text, zero counts, false overFull and an empty,
 * non-null images list.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class FullCollectItem
{
  public ArrayList<String> images = new ArrayList<String>();
  public String goodsId = "";
  public String goodsName = "";
  public String unit = "";
  public double marketPrice = 0.0D;
  public int joinNum = 0;
  public int fullMemberNum = 0;
  public boolean overFull = false;
}
