package com.calvedor.guess.bean;

import java.util.ArrayList;

public class TypeThreeBean extends TypedBean
{
  public ArrayList items = new ArrayList();
  
  public TypeThreeBean() {
    this.type = 3;
  }
}
