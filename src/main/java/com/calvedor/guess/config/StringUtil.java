/*
 * String helpers for signing a value with a key and for masking or spacing mobile numbers.
 */
package com.calvedor.guess.config;

import com.dalbeto.algorithm.JKConvert;

public class StringUtil
{
  public static String convertWithKey(String value, String key)
  {
    byte[] bytes = JKConvert.toByteArray(value);
    return JKConvert.toString(com.dalbeto.algorithm.JKCodec.encodeBase64(com.dalbeto.algorithm.JKCodec.sign(bytes, key)));
  }

  public static String maskMobile(String mobile)
  {
    // Only strings longer than 8 characters are masked: the first 3 characters and everything from
    // index 7 are kept, so 12345678901 becomes 123****8901.
    if (mobile.length() > 8)
      mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
    return mobile;
  }

  public static String formatMobile(String mobile)
  {
    StringBuffer buffer = new StringBuffer(mobile);
    // The insert at 7 comes first so it does not shift index 3, which turns 12345678901 into 123
    // 4567  8901.
    if (mobile.length() > 7)
      buffer.insert(7, "  ");
    if (mobile.length() > 3)
      buffer.insert(3, "  ");
    return buffer.toString();
  }
}
