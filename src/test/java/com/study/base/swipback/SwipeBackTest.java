/*
 * Swipes the About page from the left edge and checks that a short drag leaves it open while a
 * long one closes it. swipe sends a down, two moves and an up on the decor view at mid height, 10
 * ms apart, so the back gesture sees a steady drag to the end point.
 */
package com.study.base.swipback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.study.mine.activity.AboutUsActivity;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SwipeBackTest extends AppTest {

    private static void swipe(View decor, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Mid height keeps the drag away from the top and bottom edges.
        float y = decor.getHeight() / 2f;
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void edgeSwipePastClosePercentCloses_shortSwipeDoesNot() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View decor = about.getWindow().getDecorView();
        int width = decor.getWidth();
        // Starts at x = 2, inside the left edge, and ends at 30% of the width, which is too short
        // to close.
        swipe(decor, 2, width * 0.3f);
        assertFalse(about.isFinishing());
        // Same start, ending at 80% of the width; with a width of 480 that is 384 px, past the
        // closing share.
        swipe(decor, 2, width * 0.8f);
        assertTrue(about.isFinishing());
    }
}
