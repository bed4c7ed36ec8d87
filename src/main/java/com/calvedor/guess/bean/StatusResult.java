/*
 * Holds a status code with text and url; the two strings start as null, not empty.
 */
package com.calvedor.guess.bean;

public class StatusResult
{
  public int status = 0;
  public String text;
  public String url;
}
