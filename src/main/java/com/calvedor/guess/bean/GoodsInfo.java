/*
 * Plain data holder for a priced item with quantity, titles and unit, all starting at zero or
 * empty.
 */
package com.calvedor.guess.bean;

public class GoodsInfo
{
  public float price = 0.0F;
  public int quantity = 0;
  public String title = "";
  public String subtitle = "";
  public String unit = "";
}
