/*
 * Enumerates the five coordinate systems that a LocationInfo can be tagged with.
 */
package com.dalbeto.location.model;

public enum CoordType {
    GCJ02,
    BD09,
    BD09LL,
    WGS84,
    BD09MC
}
