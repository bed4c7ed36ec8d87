/*
 * Plain data holder; the three strings start empty and createTime starts at zero.
 */
package com.calvedor.guess.bean;

public class PayInfo
{
  public String orderNo = "";
  public String name = "";
  public String remark = "";
  public long createTime;
}
