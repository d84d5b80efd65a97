/*
 * Switches the window's translucency only on Android 11 (API 30) and later, where
 * Activity.setTranslucent is public; on older versions both methods do nothing.
 */
package com.study.base.swipe;

import android.app.Activity;
import android.os.Build;

/**
 * Makes a window translucent while it is swiped away, so the page beneath shows.
 */
public class TranslucentHelper {
    public static void convertToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }

    public static void convertFromTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(false);
        }
    }
}
