/*
 * Public-field record; addressInfo starts null while hasAddress starts true, so code must check
 * addressInfo itself rather than rely on the flag. Other fields default to "" or 0.
 */
package com.calvedor.guess.bean;

public class OrderInfo2
{
  public GSAddressData addressInfo = null;
  public boolean hasAddress = true;
  public String imageUrl = "";
  public String goodsName = "";
  public double discountPrice = 0.0D;
  public double payAmount = 0.0D;
  public double marketPrice = 0.0D;
  public String orderId = "";
  public String orderKey = "";
  public String merchantName = "";
  public String introduction = "";
  public String linkUrl = "";
  public String telephone = "";
  public int progress = 0;
  public long payDate = 0L;
  public int payType = 0;
}
