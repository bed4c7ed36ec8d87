package com.calvedor.guess.bean;

import java.util.ArrayList;

public class TypeOneBean extends TypedBean
{
  public ArrayList items = new ArrayList();
  
  public TypeOneBean() {
    this.type = 1;
  }
}
