package com.study.base.swipback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.study.mine.activity.VipDesActivity;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SwipeBackTest extends AppTest {

    /** I100: a drag from the left edge past the close point closes the screen; a short one does not. */
    @Test
    public void aSwipeFromTheLeftEdgeClosesTheScreen() {
        Activity screen = Robolectric.buildActivity(VipDesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipDesActivity.class)).setup().get();
        View page = screen.getWindow().getDecorView();
        int width = page.getWidth();

        drag(page, 5, width * 0.3f);
        assertFalse(screen.isFinishing());
        drag(page, 5, width * 0.9f);
        assertTrue(screen.isFinishing());
    }

    private static void drag(View view, float from, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, 300, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, 300, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, to, 300, 0));
    }
}
