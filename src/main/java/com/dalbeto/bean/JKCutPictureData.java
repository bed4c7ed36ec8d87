package com.dalbeto.bean;

/**
 * The crop of a chosen picture: aspect a:b, output c x d pixels.
 */
public class JKCutPictureData {
    public int a;
    public int b;
    public int c;
    public int d;
}
