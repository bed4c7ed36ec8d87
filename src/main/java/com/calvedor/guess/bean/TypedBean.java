/*
 * Abstract base whose type field tells subtypes apart: TypeOneBean to TypeFourBean set it to 1
 * through 4, and it defaults to 0.
 */
package com.calvedor.guess.bean;

public abstract class TypedBean
{
  public int type = 0;
}
