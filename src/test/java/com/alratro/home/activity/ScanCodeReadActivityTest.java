/*
 * Checks that the scan-reading screen lays out the server's two series in a three-column grid. It
 * also checks that tapping a cover starts the scan show screen with that series' id, read here
 * from the second cell.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.resource.ViewIds;

public class ScanCodeReadActivityTest extends AppTest {

    /** The scan-reading series show as covers in three columns; a cover opens its books. */
    @Test
    public void seriesGridOpensTheScanReadingPage() {
        ScanCodeReadActivity activity = Robolectric.buildActivity(ScanCodeReadActivity.class).setup().get();
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 2);
        // The span count is read from the recycler's GridLayoutManager, so this cast fails if the
        // layout manager changes type.
        assertEquals(3, ((GridLayoutManager) activity.viewDelegate.mRecyclerView.getLayoutManager()).getSpanCount());

        // Position 1 is the second series, whose id the next screen receives as "2".
        row(activity.viewDelegate.mRecyclerView, 1).findViewById(ViewIds.rootView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GsJpkChildScanShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("series_id"));
    }
}
