/*
 * Shared static selection values, which start as an empty name and index -1.
 */
package com.calvedor.guess.config;

public class SelectionState
{
  public static String selectedName = "";
  public static int selectedIndex = -1;
}
