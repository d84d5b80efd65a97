/*
 * Gives the mine-screen tests small building blocks over Robolectric views. One waits for a text
 * to appear and then clicks it through Shop, one reads the model Glide keeps in an image view's
 * tag, and one replays a finger gesture as raw MotionEvents.
 */
package com.study.mine.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;



import org.robolectric.util.ReflectionHelpers;


import com.study.asset.activity.ViewFinder;
import com.study.test.AppTest;

/** Helpers of the mine-screen tests: a signed-in user, a click on a shown text, pictures, drags. */
final class Mine {
    static final String LILY = "13800000001";

    /** Clicks the clickable view that shows this text (a row of a list dialog, a chip ...). */
    static void clickText(View root, String text) {
        // Waiting first matters because the text can appear only after an asynchronous load, while
        // Shop.click fails at once when no view shows it.
        AppTest.waitUntil(() -> !ViewFinder.withText(root, text).isEmpty());
        Shop.click(root, text);
    }

    /** What the app last asked Glide to load into this image view. */
    static Object picture(View image) {
        // Uses reflection to read the private model field of the target that Glide stores under
        // its custom view-target tag.
        return ReflectionHelpers.getField(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** A finger drag on the view from (x1, y1) to (x2, y2). */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        // Every event shares the down time t, and the event times are 10 ms apart, so the whole
        // gesture lasts 50 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            // The four moves split the path evenly: from y 20 to 400 they land at 115, 210, 305
            // and 400, so the last move already reaches the end point before the up.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
