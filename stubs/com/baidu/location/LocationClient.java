/* Stand-in for Baidu Location SDK (a device service this machine lacks): each start() reports one located
   result (TypeNetWorkLocation) to the registered listeners, on the main thread; its city is read from the
   system property baidu.location.city (default 深圳市). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored, unlike the Baidu SDK, where it sets how locating is done, such as
     * whether an address is returned.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation();
            location.locType = BDLocation.TypeNetWorkLocation;
            location.city = System.getProperty("baidu.location.city", "深圳市");
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
