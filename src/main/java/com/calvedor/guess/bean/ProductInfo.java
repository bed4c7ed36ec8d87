/*
 * Plain data holder with name, address, phone and an integer code; TypeTwoBean keeps a list of
 * these.
 */
package com.calvedor.guess.bean;

public class ProductInfo
{
  public String name = "";
  public String address = "";
  public String phone = "";
  public int code = 0;
}
