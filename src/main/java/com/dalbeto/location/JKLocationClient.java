package com.dalbeto.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.dalbeto.app.AppContext;
import com.dalbeto.location.listener.LocationListener;
import com.dalbeto.location.model.LocationInfo;
import com.dalbeto.location.model.LocationResult;
import com.dalbeto.task.CallbackTaskRunner;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The device's location client over android.location. Registering a listener starts the network
 * provider's fixes; each fix is placed by the Geocoder (province, city, district) and given its
 * city's code from the app's city list (res/raw/city.xml), then handed to every listener. When
 * the last listener unregisters, the fixes stop. There is no location before the first fix.
 */
public class JKLocationClient implements LocationClient, android.location.LocationListener {
    private static JKLocationClient instance = null;

    final ArrayList<LocationListener> listeners = new ArrayList<LocationListener>();
    final Geocoder geocoder = new Geocoder(AppContext.context, Locale.CHINA);
    private LocationInfo location = null;
    private LocationResult result = null;

    public static JKLocationClient getInstance() {
        if (instance == null) {
            instance = new JKLocationClient();
        }
        return instance;
    }

    private static LocationManager manager() {
        return (LocationManager) AppContext.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void register(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        start();
    }

    @Override
    public void unregister(LocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            manager().removeUpdates(this);
        }
    }

    /**
     * Asking again only renews the request. Without the provider or the permission for it, the
     * listeners get an error instead.
     */
    @Override
    public void start() {
        try {
            manager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, this, Looper.getMainLooper());
        } catch (RuntimeException e) {
            deliver(null);
        }
    }

    @Override
    public LocationResult getConfig() {
        return result;
    }

    @Override
    public LocationInfo getLocation() {
        return location;
    }

    /**
     * Hands a placed fix, or an error for null, to a copy of the listeners, so that a listener
     * may unregister itself.
     */
    void deliver(LocationInfo info) {
        if (info == null) {
            result = new LocationResult();
        } else {
            location = info;
        }
        for (LocationListener listener : new ArrayList<LocationListener>(listeners)) {
            if (info == null) {
                listener.onError(result);
            } else {
                listener.onLocation(info);
            }
        }
    }

    @Override
    public void onLocationChanged(Location fix) {
        // The Geocoder may wait on the network, so the fix is placed off the main thread.
        new CallbackTaskRunner().start2(new LocationLookupTask(this, fix));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
