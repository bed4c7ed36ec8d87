/*
 * Mutable record with public fields; strings default to "", numbers to 0 and images to an empty
 * list, so a fresh item reads without null checks.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class BannerItem
{
  public String id = "";
  public int type = 0;
  public String image = "";
  public String goodsId = "";
  public String name = "";
  public String unit = "";
  public int guessCount = 0;
  public int salesNum = 0;
  public int ranks = 0;
  public double price = 0.0D;
  public ArrayList<String> images = new ArrayList<String>();
  public String url = "";
  public String phone = "";
  public String txt = "";
  public String linkUrl = "";
  public String categoryId = "";
  public String categoryName = "";
}
