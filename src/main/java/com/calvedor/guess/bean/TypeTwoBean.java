/*
 * TypedBean subtype with type 2 that carries a ProductInfo list, created empty.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class TypeTwoBean extends TypedBean
{
  public ArrayList<ProductInfo> items = new ArrayList<ProductInfo>();
  
  public TypeTwoBean() {
    this.type = 2;
  }
}
