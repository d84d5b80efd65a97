/*
 * Installs an RxJava error handler that logs undelivered errors instead of letting RxJava pass
 * them to the thread's uncaught handler.
 */
package app.study.base.config;

import android.content.Context;
import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * App-wide settings made once at start.
 */
public class ConfigInitializer {
    public static void init(Context appContext) {
        // a request that fails after its screen has gone has no subscriber left to tell
        RxJavaPlugins.setErrorHandler(e -> Log.w("ConfigInitializer", "undelivered error", e));
    }
}
