/*
 * TypedBean subtype whose constructor sets type to 4; it adds no fields.
 */
package com.calvedor.guess.bean;

public class TypeFourBean extends TypedBean
{
  public TypeFourBean() {
    this.type = 4;
  }
}
