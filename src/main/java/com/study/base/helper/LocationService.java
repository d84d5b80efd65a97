/*
 * Owns one Baidu LocationClient built on the application context. The owner builds or tweaks an
 * option, passes it to setLocationOption, registers a listener, then calls start and stop.
 */
package com.study.base.helper;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the Baidu location client: one client per screen, started and stopped by its owner.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        // Using the application context keeps the client from holding on to an activity.
        client = new LocationClient(context.getApplicationContext());
    }

    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        // Only address lookup is switched on; the option is not applied until it is passed to
        // setLocationOption.
        option.setIsNeedAddress(true);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void start() {
        // Checking isStarted makes repeated start or stop calls do nothing extra.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
