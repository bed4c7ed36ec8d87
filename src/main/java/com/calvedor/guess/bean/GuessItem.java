/*
 * Public-field record; images and comments start as empty lists and text as "", while id, type,
 * createDate and the counts start at 0 and isPrised false.
 */
package com.calvedor.guess.bean;

import java.util.ArrayList;

public class GuessItem
{
  public int id = 0;
  public long createDate = 0L;
  public int type = 0;
  public String goodsId = "";
  public String goodsName = "";
  public String headImage = "";
  public String content = "";
  public ArrayList<String> images = new ArrayList<String>();
  public String realName = "";
  public String loginName = "";
  public String txt = "";
  public boolean isPrised = false;
  public int priseNum = 0;
  public int commentNum = 0;
  public int guessCount = 0;
  public ArrayList<CommentBean> comments = new ArrayList<CommentBean>();
}
