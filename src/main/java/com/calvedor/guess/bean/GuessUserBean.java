/*
 * Public-field record; every string starts as "", every boolean false and every int 0, while
 * itemsA and itemsB begin as two separate empty lists, so neither is null on a fresh instance.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class GuessUserBean
{
  public String username = "";
  public String password = "";
  public String token = "";
  public boolean loggedIn = false;
  public int level = 0;
  public String basePath = "";
  public String description = "";
  public String title = "";
  public String summary = "";
  public String imageUrl = "";
  public boolean autoLogin = false;
  public boolean firstOption = false;
  public boolean secondOption = false;
  public boolean thirdOption = false;
  public int count = 0;
  public boolean enabled = false;
  public int total = 0;
  public ArrayList<StatusResult> itemsA = new ArrayList<StatusResult>();
  public ArrayList<StatusResult> itemsB = new ArrayList<StatusResult>();
}
