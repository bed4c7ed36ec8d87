package com.calvedor.guess.bean;

public class UserInfo
{
  public String name = "";
  public String phone = "";
  public String address = "";
  public String remark = "";
}
