// Stand-in for the QQ open SDK's error (obfuscated name d, as the project calls it): code a,
// message b, detail c.
package com.tencent.tauth;

public class d {
    public int a;
    public String b;
    public String c;

    public d(int code, String message, String detail) {
        a = code;
        b = message;
        c = detail;
    }
}
