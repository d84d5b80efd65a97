package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.study.base.widget.StateView;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import app.resource.ViewIds;
import server.StubServer;

/**
 * Checks the free zone's paged series list against the stub server. Each test grows or empties the
 * server's series array before the screen opens, then drives loading by faking a finger pull on
 * the refresh layout. The assertions fix a first page of 20 and a total of 25, and a pull after a
 * failed request must fetch that same page again.
 */
public class FreeZoneActivityTest extends AppTest {

    /** A finger dragging up the refresh layout: past the end of the list, so it asks for more. */
    static void pullUp(View layout) {
        // All four events share one down time t. The finger moves from y 600 to y 100, 500 px
        // upward in 150 ms, which drags past the end of the list.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The audio zone shows the first 20 series, the rest when pulled past the end; a tap opens the series. */
    @Test
    public void seriesListLoadsTheNextPageOnPullAndOpensASeries() {
        // Adds 23 copies of the first series with ids 100 to 122. With the stub's own entries the
        // array then holds 25, so page 1 brings 20 and page 2 the last 5.
        JsonArray series = StubServer.data().getAsJsonArray("series");
        for (int i = 0; i < 23; i++) {
            JsonObject copy = series.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(100 + i));
            copy.addProperty("title", "Series " + i);
            series.add(copy);
        }
        FreeZoneActivity activity = Robolectric.buildActivity(FreeZoneActivity.class).setup().get();
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 20);
        // The first row is still the stub's own first series, because the copies are appended
        // after it.
        assertEquals("Phonics Fun", ((com.study.base.model.HomeSeriesList) activity.viewDelegate.adapter.getData().get(0)).getTitle());

        pullUp(activity.viewDelegate.mSmartRefreshLayout);
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 25);
        // pageIndex 2 records that the second page was the one loaded.
        assertEquals(2, activity.viewDelegate.pageIndex);

        // Tapping row 0 opens the audio screen with that series' id, "1".
        row(activity.viewDelegate.mRecyclerView, 0).findViewById(ViewIds.rootView).performClick();
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("1", audio.getStringExtra("series_id"));
    }

    /** A page that fails to load (server down) is loaded by the next pull once the server is back. */
    @Test
    public void aFailedPageIsLoadedByTheNextPull() throws IOException {
        // Same 23 copies as above, without titles, since only the counts matter here.
        JsonArray series = StubServer.data().getAsJsonArray("series");
        for (int i = 0; i < 23; i++) {
            JsonObject copy = series.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(100 + i));
            series.add(copy);
        }
        FreeZoneActivity activity = Robolectric.buildActivity(FreeZoneActivity.class).setup().get();
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 20);

        // With the server down the pull fails; the test waits for the alert to show before the
        // server is back.
        withServerDown(() -> {
            pullUp(activity.viewDelegate.mSmartRefreshLayout);
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        });
        // The failed page added nothing to the list.
        assertEquals(20, activity.viewDelegate.adapter.getData().size());

        // With the server back, the next pull fetches the missing page. pageIndex is 2, not 3, so
        // the failed request did not skip a page.
        pullUp(activity.viewDelegate.mSmartRefreshLayout);
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 25);
        assertEquals(2, activity.viewDelegate.pageIndex);
    }

    @Test
    public void noSeriesShowsTheEmptyState() {
        // Replaces the series array with an empty one before the screen opens.
        StubServer.data().add("series", new JsonArray());
        FreeZoneActivity activity = Robolectric.buildActivity(FreeZoneActivity.class).setup().get();
        StateView stateView = activity.viewDelegate.stateView;
        // The state view reaches state 3 and the list is hidden.
        waitUntil(() -> stateView.getState() == 3);
        assertEquals(View.GONE, activity.viewDelegate.mRecyclerView.getVisibility());
    }
}
