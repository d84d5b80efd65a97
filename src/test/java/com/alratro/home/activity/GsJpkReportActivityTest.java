/*
 * Creates reading logs on the server by joining and then exiting entry 2102. It then follows the
 * study report button from the scan-reading page into GsJpkReportActivity. The report intent
 * carries only the book id, and the activity fetches the minutes, words and name itself.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.study.base.net.HttpManager;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.resource.ViewIds;

public class GsJpkReportActivityTest extends AppTest {

    /** After the e-book of "The Cat" was read, its report (from the scan-reading page) shows the server's minutes and words. */
    @Test
    public void reportShowsWhatTheServerComputedFromTheLogs() {
        AppTest.signIn("13900000027");
        // Each call blocks on its first emission, so both log entries exist before any screen asks
        // for the report.
        HttpManager.getInstance().getMainRequest().joinGame("2102").blockingFirst();
        HttpManager.getInstance().getMainRequest().exitGame("2102").blockingFirst();

        GsJpkChildScanShowActivity book = GsJpkChildScanShowActivityTest.open("2");
        book.findViewById(app.home.core.R.id.btnStudyReport).performClick();
        Intent intent = shadowOf(book).getNextStartedActivity();
        // Entry 2102 belongs to book 21, so the report opens for that book.
        assertEquals("21", intent.getStringExtra("book_id"));

        GsJpkReportActivity report = Robolectric.buildActivity(GsJpkReportActivity.class, intent).setup().get();
        TextView words = report.findViewById(ViewIds.tvNum);
        // Empty text means the report request has not returned yet. The other fields are read only
        // after the word count appears.
        waitUntil(() -> words.getText().length() > 0);
        assertEquals("13", words.getText().toString());
        assertEquals("1", ((TextView) report.findViewById(ViewIds.tvMinute)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(ViewIds.tvTotalMinute)).getText().toString());
        assertEquals("Kid0027", ((TextView) report.findViewById(ViewIds.tvName)).getText().toString());
    }
}
