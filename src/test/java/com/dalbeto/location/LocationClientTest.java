package com.dalbeto.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.calvedor.guess.Screens;
import com.calvedor.guess.config.CityRepository;
import com.dalbeto.app.AppContext;
import com.dalbeto.location.model.LocationInfo;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app registers its city listener at start; a fix from the device is placed in a city of the
 * city list and selects that city.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {
    @Test
    public void aFixSelectsItsCityFromTheCityList() {
        JKLocationClient client = JKLocationClient.getInstance();
        assertNull(client.getLocation());
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("广州市");
        address.setSubLocality("天河区");
        shadowOf(client.geocoder).setFromLocation(Arrays.asList(address));

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        LocationManager manager = (LocationManager) AppContext.context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        Screens.waitFor(() -> client.getLocation() != null);
        LocationInfo info = client.getLocation();
        assertEquals("广东省 广州市 天河区 101280101", info.getProvince() + " " + info.getCity() + " "
                + info.getDistrict() + " " + info.getCode());
        assertEquals("广州", CityRepository.getCurrentCity());
        // The app's listener took its one fix and unregistered, which stopped the fixes.
        assertEquals(0, client.listeners.size());
    }
}
