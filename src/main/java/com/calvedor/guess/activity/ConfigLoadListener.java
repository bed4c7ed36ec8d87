/*
 * Applies a location fix to the app's city selection, shows the chosen city on the main screen,
 * then removes itself from the location session.
 */
package com.calvedor.guess.activity;

import com.dalbeto.location.listener.LocationListener;
import com.dalbeto.location.model.LocationInfo;
import com.dalbeto.location.model.LocationResult;
import com.calvedor.guess.config.CityRepository;

class ConfigLoadListener implements LocationListener {
    final GSMainActivity activity;

    ConfigLoadListener(GSMainActivity a) {
        this.activity = a;
    }

    /**
     * Every location fix selects the city by its code, shows it, then stops listening.
     */
    @Override
    public void onLocation(LocationInfo info) {
        CityRepository.selectCity(info.getCode());
        activity.setLocationText(CityRepository.getCurrentCity());
        CityRepository.getSession().unregister(this);
    }

    /**
     * Errors are ignored, and the listener stays registered for a later fix.
     */
    @Override
    public void onError(LocationResult error) {

    }
}
