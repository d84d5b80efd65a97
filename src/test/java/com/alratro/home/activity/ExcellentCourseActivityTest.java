/*
 * Drives the excellent-course screen against the server data. The first series fills the header
 * title and intro, and the remaining series become list rows. Tapping either the header or a row
 * starts GsJpkChildActivity with that series' id.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.study.base.model.HomeSeriesList;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.resource.ViewIds;

public class ExcellentCourseActivityTest extends AppTest {

    /** The first series is the header card, the others are rows; both open the series' books. */
    @Test
    public void firstSeriesIsTheHeaderAndRowsOpenTheirBooks() {
        ExcellentCourseActivity activity = Robolectric.buildActivity(ExcellentCourseActivity.class).setup().get();
        // The data arrives asynchronously, so the test polls on the title before reading any other
        // view.
        waitUntil(() -> "Phonics Fun".contentEquals(activity.viewDelegate.titleText.getText()));
        assertEquals("Sing and play with the letters.", activity.viewDelegate.introText.getText().toString());
        assertEquals(1, activity.viewDelegate.adapter.getData().size());
        assertEquals("Story Reading", ((HomeSeriesList) activity.viewDelegate.adapter.getData().get(0)).getTitle());

        ((android.view.View) activity.viewDelegate.headPic.getParent()).performClick();
        Intent header = shadowOf(activity).getNextStartedActivity();
        assertEquals(GsJpkChildActivity.class.getName(), header.getComponent().getClassName());
        assertEquals("1", header.getStringExtra("series_id"));

        // The recycler row at position 1 holds the adapter's only item, so its click yields series
        // "2" after the header's "1".
        row(activity.viewDelegate.mRecyclerView, 1).findViewById(ViewIds.rootView).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("series_id"));
    }
}
