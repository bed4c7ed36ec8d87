package com.dalbeto.location;

import android.location.Address;
import android.location.Location;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.base.XmlReader;
import com.dalbeto.location.model.CoordType;
import com.dalbeto.location.model.LocationInfo;
import com.dalbeto.task.TaskCallback;

import java.util.List;

/**
 * Places one fix: onStart asks the Geocoder for its address and looks the city up in the city list,
 * onFinish hands the result to the client's listeners (an error when there is no address).
 */
class LocationLookupTask implements TaskCallback {
    final JKLocationClient client;
    final Location fix;
    LocationInfo info = null;

    LocationLookupTask(JKLocationClient client, Location fix) {
        this.client = client;
        this.fix = fix;
    }

    @Override
    public void onStart() {
        try {
            List<Address> found = client.geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                // A municipality such as 北京市 is its own province and city.
                String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                info = LocationInfo.create(fix.getLongitude(), fix.getLatitude(), CoordType.WGS84, fix.getAccuracy(),
                        fix.getSpeed(), fix.getBearing(), true, address.getAdminArea(), city,
                        address.getSubLocality(), cityCode(city));
            }
        } catch (Exception e) {
            info = null;
        }
    }

    @Override
    public void onFinish() {
        client.deliver(info);
    }

    /**
     * The code of the first city in the list whose name starts the given one ("广州市" is 广州),
     * 0 when none does. The list is read as the app's CityRepository reads it.
     */
    static int cityCode(String city) {
        if (city == null) {
            return 0;
        }
        int resId = AppContext.context.getResources().getIdentifier("city", "raw", AppContext.context.getPackageName());
        XmlReader list = new XmlReader();
        list.load(JKConvert.toString(AppContext.context.getResources().openRawResource(resId)));
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            for (int i = 1; i <= list.getCount(letter + ""); i++) {
                String name = list.getValue(letter + "[" + i + "]/city");
                if (!name.equals("") && city.startsWith(name)) {
                    return JKConvert.toInt(list.getValue(letter + "[" + i + "]/citycode"));
                }
            }
        }
        return 0;
    }
}
