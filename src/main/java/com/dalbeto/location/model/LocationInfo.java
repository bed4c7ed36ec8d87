/*
 * Value holder for one location fix: position, coordinate system, accuracy, speed, direction, a
 * validity flag, administrative names and a city code. The static create factory fills every
 * field, and the class exposes only getters. Values therefore stay fixed once create returns. A
 * LocationInfo made with the implicit constructor holds zeros, false and nulls.
 */
package com.dalbeto.location.model;

public class LocationInfo {
    private double      latitude;
    private double      longitude;
    private CoordType   coordType;
    private double      accuracy;
    private double      speed;
    private double      direction;
    private boolean     valid;
    private String      province;
    private String      city;
    private String      district;
    private int         code;

    /**
     * Takes longitude before latitude, the reverse of the field and getter order. Both are double,
     * so swapping them at a call site still compiles.
     */
    public static LocationInfo create(double longitude,
                                      double latitude,
                                      CoordType coordType,
                                      double accuracy,
                                      double speed,
                                      double direction,
                                      boolean valid,
                                      String province,
                                      String city,
                                      String district,
                                      int code) {
        // Copies each argument as given, so null names stay null and the getters return them
        // unchanged.
        LocationInfo info = new LocationInfo();
        info.latitude = latitude;
        info.longitude = longitude;
        info.coordType = coordType;
        info.accuracy = accuracy;
        info.speed = speed;
        info.direction = direction;
        info.valid = valid;
        info.province = province;
        info.city = city;
        info.district = district;
        info.code = code;
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public CoordType getCoordType() {
        return coordType;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getSpeed() {
        return speed;
    }

    public double getDirection() {
        return direction;
    }

    public boolean isValid() {
        return valid;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * The city's code in the app's city list; 0 when the city is not in it.
     */
    public int getCode() {
        return code;
    }
}
