/*
 * Callback pair for location updates: onLocation takes a LocationInfo, and onError takes a
 * LocationResult.
 */
package com.dalbeto.location.listener;

import com.dalbeto.location.model.LocationInfo;
import com.dalbeto.location.model.LocationResult;

public interface LocationListener {
    void onLocation(LocationInfo info);
    void onError(LocationResult result);
}
