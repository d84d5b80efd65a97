/*
 * Application class of the tests. onCreate points the app at a freshly started StubServer and
 * clears what ARouter, EventBus and PictureSelector keep in static fields. Only then does it run
 * MyApplication's own startup, so everything that startup creates sees a clean state.
 */
package com.study.test;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.study.hhj.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import server.StubServer;

/**
 * The app under test: the server stand-in runs (app.host points at it) before the app starts, and
 * ARouter and EventBus, whose statics outlive each test's Application (and would keep earlier
 * tests' screens subscribed), are reset first, as is PictureSelector's double-click guard (an
 * earlier test's pick less than 800 ms before would swallow this test's first pick).
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        // Set before super.onCreate() so any startup code that reads app.host already gets the
        // server's address.
        System.setProperty("app.host", StubServer.start());
        ARouter.openDebug(); // destroy() works in debug mode only
        try {
            // destroy() throws InitException when ARouter has not been initialised yet in this
            // process, as for the first test.
            ARouter.getInstance().destroy();
        } catch (InitException notInitYet) {
            // first test of the sandbox
        }
        try {
            // With the default instance nulled, EventBus.getDefault() builds a new bus, dropping
            // subscribers that earlier tests' screens registered.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Setting lastClickTime to 0 makes the next pick look far apart from any earlier one.
            Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastPick.setAccessible(true);
            lastPick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            // Failing at once when a field cannot be reached keeps state from leaking between
            // tests unnoticed.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
