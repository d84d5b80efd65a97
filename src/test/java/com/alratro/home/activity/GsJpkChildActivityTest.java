/*
 * Tests the per-series course screen against the server data. The open helper builds the screen
 * with a series_id extra, and each test waits for the asynchronous book details. Tests then drive
 * the lesson buttons, the book rows, the scan flow and loadUnlock directly. Each test signs in
 * with a different phone number, so the unlock records kept on the server belong to that test's
 * user alone.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.study.test.AppTest;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.resource.ViewIds;
import server.StubServer;

public class GsJpkChildActivityTest extends AppTest {

    /**
     * Uses the application context, so no launching activity is needed. setup() takes the screen
     * through create and resume before it is returned.
     */
    static GsJpkChildActivity open(String seriesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GsJpkChildActivity.class).putExtra("series_id", seriesId);
        return Robolectric.buildActivity(GsJpkChildActivity.class, intent).setup().get();
    }

    /** The first book's lessons open their screens, another book reloads and opens only its own, and locks show until bought. */
    @Test
    public void lessonsOfTheSelectedBookOpenTheirScreens() {
        AppTest.signIn("13900000024");
        GsJpkChildActivity activity = open("1");
        // bookDetails is filled when the detail request returns, and every check below reads views
        // built from it.
        waitUntil(() -> activity.viewDelegate.bookDetails != null);
        assertEquals(2, activity.viewDelegate.adapter.getData().size());
        // The lock shows because this user has no unlock for series 1.
        assertEquals(View.VISIBLE, activity.viewDelegate.ivLock1.getVisibility());

        // Book 11's lessons carry ids 1104, 1102 and 1105. Key point sends keyPointId, while
        // teacher talk and animation both send teacherTalkId.
        activity.findViewById(ViewIds.btnKeyPoint).performClick();
        Intent keyPoint = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyPointActivity.class.getName(), keyPoint.getComponent().getClassName());
        assertEquals("1104", keyPoint.getStringExtra("keyPointId"));
        activity.findViewById(ViewIds.btnTeacherTalk).performClick();
        assertEquals("1102", shadowOf(activity).getNextStartedActivity().getStringExtra("teacherTalkId"));
        activity.findViewById(ViewIds.btnAnimation).performClick();
        assertEquals("1105", shadowOf(activity).getNextStartedActivity().getStringExtra("teacherTalkId"));
        activity.findViewById(ViewIds.btnChildrenTalk).performClick();
        assertEquals(ChildrenTalkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Selecting the second row starts a new detail request. Waiting for id "12" makes the
        // buttons below act on that book's data.
        row(activity.viewDelegate.mRecyclerView, 1).performClick();
        waitUntil(() -> "12".equals(activity.viewDelegate.bookDetails.getInfo().getId()));
        activity.findViewById(ViewIds.btnTeacherTalk).performClick();
        assertEquals("1202", shadowOf(activity).getNextStartedActivity().getStringExtra("teacherTalkId"));
        // For book 12 only teacher talk starts a screen. These three clicks start nothing, which
        // shows the buttons follow the selected book's lessons.
        activity.findViewById(ViewIds.btnKeyPoint).performClick();
        activity.findViewById(ViewIds.btnAnimation).performClick();
        activity.findViewById(ViewIds.btnChildrenTalk).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A scanned book code unlocks its series on the server (locks gone) and opens the scan-reading page. */
    @Test
    public void scannedCodeUnlocksTheSeries() {
        AppTest.signIn("13900000124");
        // The camera permission is granted first, so the scan button goes straight to
        // CaptureActivity instead of requesting permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GsJpkChildActivity activity = open("1");
        activity.findViewById(ViewIds.btnScanShow).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Returns a result the way CaptureActivity would, with the decoded text under
        // codedContent.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://book.example/qr/880011"));
        // peek leaves the queued intent in place, so the series_id check below can still take it.
        waitUntil(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && GsJpkChildScanShowActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("series_id"));
        // The server's record for this user now lists "1" in its unlocked array.
        assertTrue(StubServer.user("13900000124").getAsJsonArray("unlocked").toString().contains("\"1\""));

        // A fresh screen reloads the details, and the lock is now INVISIBLE rather than gone from
        // layout.
        GsJpkChildActivity again = open("1");
        waitUntil(() -> again.viewDelegate.bookDetails != null);
        assertEquals(View.INVISIBLE, again.viewDelegate.ivLock1.getVisibility());
    }

    @Test
    public void unknownCodeUnlocksNothing() {
        AppTest.signIn("13900000224");
        GsJpkChildActivity activity = open("1");
        // Calls loadUnlock directly, skipping the scanner, with a code the server rejects.
        activity.loadUnlock("123456");
        waitUntil(() -> "无效的二维码".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the rejection toast, the user's unlocked array is still empty.
        assertEquals(0, StubServer.user("13900000224").getAsJsonArray("unlocked").size());
    }
}
