/*
 * TypedBean subtype with type 1 that carries a BannerItem list, created empty.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class TypeOneBean extends TypedBean
{
  public ArrayList<BannerItem> items = new ArrayList<BannerItem>();
  
  public TypeOneBean() {
    this.type = 1;
  }
}
