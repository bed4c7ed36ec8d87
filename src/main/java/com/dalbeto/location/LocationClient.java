package com.dalbeto.location;

import com.dalbeto.location.listener.LocationListener;
import com.dalbeto.location.model.LocationInfo;
import com.dalbeto.location.model.LocationResult;

/**
 * Listeners added with register get LocationListener callbacks. getConfig returns the same
 * LocationResult type passed to onError.
 */
public interface LocationClient {
    void register(LocationListener listener);
    void unregister(LocationListener listener);

    void start();

    LocationResult getConfig();

    /**
     * The last fix, or null while there is none.
     */
    LocationInfo getLocation();
}
