/*
 * One city entry; loadCities sets sortIndex to -1 for hot cities and to the letter's character
 * code for all others.
 */
package com.calvedor.guess.bean;

public class CityItem
{
  public int sortIndex = 0;

  public String cityCode = "";
  public String city;
  public String letter = "";

  public CityItem()
  {
    this.city = "";
  }
}
