/*
 * Holds the parsed city data that CityRepository.loadCities fills: a list of hot cities, city
 * lists keyed by initial letter, and a sparse map from numeric city code to city name.
 */
package com.calvedor.guess.bean;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

public class CityData
{
  public ArrayList hotCities;
  public HashMap citiesByLetter;
  public SparseArray cityNamesByCode;

  public CityData()
  {
    this.hotCities = new ArrayList();

    this.citiesByLetter = new HashMap();

    this.cityNamesByCode = new SparseArray();
  }
}
