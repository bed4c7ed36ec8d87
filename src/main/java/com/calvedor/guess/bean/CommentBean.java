/*
 * Public-field record; text fields start empty and replyDate at 0.
 */
package com.calvedor.guess.bean;

public class CommentBean
{
  public String id = "";
  public String message = "";
  public String name = "";
  public String headImage = "";
  public long replyDate = 0L;
}
