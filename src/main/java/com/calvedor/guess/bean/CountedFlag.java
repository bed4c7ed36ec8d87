/*
 * Pairs a checked flag with a count; both start at false and zero.
 */
package com.calvedor.guess.bean;

public class CountedFlag
{
  public boolean checked = false;
  public int count = 0;
}
