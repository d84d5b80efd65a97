/*
 * Opens the image browser with two URLs and a start index of 1, checks the pager has both pages
 * and starts on the second, then taps the photo view and expects the activity to finish. The tap
 * is a down and an up at the same point 50 ms apart, and the looper is then run for a second so a
 * delayed tap callback can fire before the check.
 */
package com.study.base.comm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import server.StubServer;

public class PictureBrowseActivityTest extends AppTest {

    /** The browser pages through the images it is given, starting at the index; a tap goes back. */
    @Test
    public void showsTheGivenImagesFromTheIndex() {
        // Both URLs point at the stub server's media path; the browser reads them from the "urls"
        // extra and the start page from "index".
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(StubServer.baseUrl() + "media/a.png", StubServer.baseUrl() + "media/b.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBrowseActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("index", 1);
        PictureBrowseActivity activity = Robolectric.buildActivity(PictureBrowseActivity.class, intent).setup().get();
        ViewPager pager = activity.viewPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The loop leaves shown holding the last child the pager contains, and that view gets the
        // tap.
        PhotoView shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown = (PhotoView) pager.getChildAt(i);
        }
        // Both events share t as their down time, and the up comes 50 ms later, so they read as a
        // short tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // A single tap can be held back until the double-tap wait ends, so a whole second of
        // looper time passes before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
