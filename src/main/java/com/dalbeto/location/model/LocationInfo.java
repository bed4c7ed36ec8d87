package com.dalbeto.location.model;

/**
 * Fields are written only by create, and there are no setters.
 */
public class LocationInfo {
    private double      latitude;
    private double      longitude;
    private CoordType   coordType;
    private double      accuracy;
    private double      speed;
    private double      direction;
    private boolean     valid;

    /**
     * Longitude comes before latitude here, the reverse of the field and getter order. Both are
     * double, so swapped arguments at a call site still compile.
     */
    public static LocationInfo create(double longitude,
                                      double latitude,
                                      CoordType coordType,
                                      double accuracy,
                                      double speed,
                                      double direction,
                                      boolean valid) {
        LocationInfo info = new LocationInfo();
        info.latitude = latitude;
        info.longitude = longitude;
        info.coordType = coordType;
        info.accuracy = accuracy;
        info.speed = speed;
        info.direction = direction;
        info.valid = valid;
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
}
