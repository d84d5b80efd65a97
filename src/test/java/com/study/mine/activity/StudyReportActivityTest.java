/*
 * Checks the study report list for an account with logs and for one without. The first test waits
 * for two reports and follows a tap to an H5Activity, checking the page's title only by its ending
 * and its URL only by a fragment. The second test waits for the empty view's detail text and then
 * expects an empty adapter.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.study.base.comm.activity.H5Activity;
import com.study.test.AppTest;

import org.junit.Test;

import app.resource.ViewIds;

public class StudyReportActivityTest extends AppTest {

    /** A reader with study logs sees one report per book studied; a tap opens the report page. */
    @Test
    public void listsTheReportsAndOpensOne() {
        AppTest.signIn(Mine.LILY);
        StudyReportActivity activity = AppTest.open(StudyReportActivity.class);
        // No logs are written in this test, so both reports come from data the LILY account
        // already has on the server.
        waitUntil(() -> activity.viewDelegate.reportAdapter.getData().size() == 2);

        AppTest.row(activity.viewDelegate.mRecyclerView, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // Only the title's ending and part of the URL are checked, which leaves the rest free to
        // vary from book to book.
        assertTrue(page.getStringExtra("title").endsWith("阅读报告"));
        assertTrue(page.getStringExtra("url").contains("report.html?book_id="));
    }

    @Test
    public void aNewReaderHasNoReports() {
        AppTest.signIn("13900000001");
        StudyReportActivity activity = AppTest.open(StudyReportActivity.class);
        // detail() returns null while the empty view has no detail text view, so the wait keeps
        // polling instead of throwing.
        waitUntil(() -> "暂无学习报告".equals(detail(activity)));
        assertEquals(0, activity.viewDelegate.reportAdapter.getData().size());
    }

    private static String detail(StudyReportActivity activity) {
        // Looks up the detail text by QMUI's own id inside its empty view.
        TextView detail = activity.viewDelegate.emptyView.findViewById(com.qmuiteam.qmui.R.id.empty_view_detail);
        return detail == null ? null : detail.getText().toString();
    }
}
