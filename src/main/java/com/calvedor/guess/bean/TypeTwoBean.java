package com.calvedor.guess.bean;

import java.util.ArrayList;

public class TypeTwoBean extends TypedBean
{
  public ArrayList items = new ArrayList();
  
  public TypeTwoBean() {
    this.type = 2;
  }
}
