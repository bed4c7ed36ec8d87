/*
 * Plain data holder with two titles, a float score, and integer width and height.
 */
package com.calvedor.guess.bean;

public class ScoreInfo
{
  public String title = "";
  public String subtitle = "";
  public float score = 0.0F;
  public int width = 0;
  public int height = 0;
}
