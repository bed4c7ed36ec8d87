/*
 * TypedBean subtype with type 3 that carries a GoodBean list, created empty.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class TypeThreeBean extends TypedBean
{
  public ArrayList<GoodBean> items = new ArrayList<GoodBean>();
  
  public TypeThreeBean() {
    this.type = 3;
  }
}
