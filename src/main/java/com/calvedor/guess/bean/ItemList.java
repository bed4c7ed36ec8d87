/*
 * Wraps a single untyped list, which starts out as an empty list rather than null.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class ItemList
{
  public ArrayList items;

  public ItemList()
  {
    this.items = new ArrayList();
  }
}
