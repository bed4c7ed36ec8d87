/*
 * Keeps the city list and the current city in static state. loadCities parses the raw resource
 * named city as XML and fills a new CityData with hot cities, per-letter lists and a code-to-name
 * map. selectCity and getCurrentCity load that data on first use. getSession creates the shared
 * location client on first use, and the application registers its listener through it.
 */
package com.calvedor.guess.config;

import com.dalbeto.algorithm.JKConvert;
import com.calvedor.guess.bean.CityData;
import com.calvedor.guess.bean.CityItem;

import java.io.InputStream;
import java.util.ArrayList;

public class CityRepository
{
  private static com.dalbeto.location.LocationClient session = null;
  public static CityData cityData = null;
  public static String currentCity = "";

  public static com.dalbeto.location.LocationClient getSession()
  {
    if (session == null)
      session = com.dalbeto.location.JKLocationClient.getInstance();
    return session;
  }

  public static void selectCity(int cityCode)
  {
    if (cityData == null)
      loadCities();
    // If the code is missing from the map, SparseArray.get returns null, so currentCity becomes
    // null rather than empty.
    currentCity = (String)cityData.cityNamesByCode.get(cityCode);
  }

  public static void loadCities()
  {
    // The resource is looked up by name at run time. If no raw resource named city exists,
    // getIdentifier returns 0 and openRawResource then throws.
    int resId = com.dalbeto.app.AppContext.context.getResources().getIdentifier("city", "raw", com.dalbeto.app.AppContext.context.getPackageName());

    InputStream is = com.dalbeto.app.AppContext.context.getResources().openRawResource(resId);
    String xmlStr = JKConvert.toString(is);
    com.dalbeto.base.XmlReader cityParse = new com.dalbeto.base.XmlReader();

    cityParse.load(xmlStr);

    // 初始化城市数据对象
    cityData = new CityData();
    
    // 获取热门城市数量
    int hotCityCount = cityParse.getCount("hot");
    
    // 把热门城市名称，城市代码等加入容器中
    for (int num = 1; num <= hotCityCount; ++num)
    {
      CityItem hotCityItem = new CityItem();
      // XML paths index entries from 1, so hot[1]/city is the first hot city; this is why the loop
      // runs from 1 up to the count.
      hotCityItem.city = cityParse.getValue("hot[" + num + "]/city");
      hotCityItem.cityCode = cityParse.getValue("hot[" + num + "]/citycode");
      hotCityItem.letter = "";
      // Hot cities get sortIndex -1 and an empty letter, which keeps them apart from the lettered
      // entries.
      hotCityItem.sortIndex = -1;
      cityData.hotCities.add(hotCityItem);
    }
    
    // 遍历A到Z的每个字母分类
    for (int letter = 65; letter <= 90; ++letter) {
      String letterStr = new String(new char[] { (char)letter });
      
      // 容纳某一字母分类下的城市
      ArrayList cityArray = new ArrayList();
      
      // 获取某一分类下城市的数量
      int cityCount = cityParse.getCount(letterStr);

      // 遍历具体每一个城市
      for (int i = 1; i <= cityCount; ++i) {
        CityItem item = new CityItem();
        item.city = cityParse.getValue(letterStr + "[" + i + "]/city");
        item.cityCode = cityParse.getValue(letterStr + "[" + i + "]/citycode");
        item.letter = letterStr;
        // sortIndex is the letter's character code, for example 66 for B.
        item.sortIndex = letter;
        cityArray.add(item);
        // Only lettered cities enter the code map, so a city listed only under hot cannot be
        // selected by code. When a code repeats, append keeps the later name.
        cityData.cityNamesByCode.append(JKConvert.toInt(item.cityCode), item.city);
      }
      // Every letter from A to Z gets a map entry, which is an empty list when the XML has no
      // cities for it.
      cityData.citiesByLetter.put(letterStr, cityArray);
    }
  }

  public static String getCurrentCity()
  {
    if (cityData == null) {
      loadCities();
    }
    // This reads session directly instead of calling getSession, so getSession must have been
    // called before this method runs.
    com.dalbeto.location.model.LocationInfo cfg = session.getLocation();
    if (cfg == null)
      return currentCity;
    // A valid location returns the stored currentCity; only an invalid one goes on to look its
    // code up in the map.
    if (cfg.isValid())
      return currentCity;
    return (String)cityData.cityNamesByCode.get(cfg.getCode());
  }
}
