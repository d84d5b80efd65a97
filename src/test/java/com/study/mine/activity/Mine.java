package com.study.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


import com.study.test.AppTest;

/** Helpers of the mine-screen tests: a signed-in user and screens opened as the app opens them. */
final class Mine {
    static final String LILY = "13800000001";

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Clicks the clickable view that shows this text (a row of a list dialog, a chip ...). */
    static void clickText(View root, String text) {
        AppTest.waitUntil(() -> find(root, text) != null);
        View found = find(root, text);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the app last asked Glide to load into this image view. */
    static Object picture(View image) {
        return ReflectionHelpers.getField(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** A finger drag on the view from (x1, y1) to (x2, y2). */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
