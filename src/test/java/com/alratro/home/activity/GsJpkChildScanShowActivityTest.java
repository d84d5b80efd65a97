/*
 * Tests the scan-reading screen of a series. open waits for scanShow, and selectBook taps a book
 * row and waits until scanShow reports that book's id. The tests then check each entry's target
 * screen, the purchase gate on a locked book, the one-time treasure chest and its score on the
 * server, and a series that cannot load.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.study.base.net.HttpManager;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.resource.ViewIds;
import app.study.dialog.OpenBoxDialog;
import server.StubServer;

public class GsJpkChildScanShowActivityTest extends AppTest {
    /**
     * Every test signs in as this user, so the score, boxes and unlocks on the server are all read
     * from this one record.
     */
    static final String PHONE = "13900000026";

    static GsJpkChildScanShowActivity open(String seriesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GsJpkChildScanShowActivity.class).putExtra("series_id", seriesId);
        GsJpkChildScanShowActivity activity = Robolectric.buildActivity(GsJpkChildScanShowActivity.class, intent).setup().get();
        // Waiting inside open lets callers read scanShow and the entry list right away.
        waitUntil(() -> activity.viewDelegate.scanShow != null);
        return activity;
    }

    static void selectBook(GsJpkChildScanShowActivity activity, int position, String bookId) {
        row(activity.viewDelegate.mRecyclerView, position).performClick();
        // The id check, not a delay, confirms the new book's data replaced the old before the
        // entries are inspected.
        waitUntil(() -> bookId.equals(activity.viewDelegate.scanShow.getInfo().getId()));
    }

    /** A free book's entries open their screens; a locked book's entries are refused until its series is bought. */
    @Test
    public void entriesOpenForFreeOrBoughtBooksOnly() {
        AppTest.signIn(PHONE);
        GsJpkChildScanShowActivity activity = open("2");
        LinearLayout entries = activity.viewDelegate.lyList1;
        // The first book's entries map to e-book, dubbing and a routed choose screen, with ids
        // 2102, 2103 and 2104.
        assertEquals(5, entries.getChildCount());
        entries.getChildAt(0).performClick();
        Intent ebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(EBookLearningActivity.class.getName(), ebook.getComponent().getClassName());
        assertEquals("2102", ebook.getStringExtra("id"));
        entries.getChildAt(1).performClick();
        Intent dub = shadowOf(activity).getNextStartedActivity();
        assertEquals(DubLearningActivity.class.getName(), dub.getComponent().getClassName());
        assertEquals("2103", dub.getStringExtra("id"));
        entries.getChildAt(2).performClick();
        // This entry goes through the router, so its path is checked with NavigationRecorder while
        // the started intent still carries modularId.
        assertTrue(NavigationRecorder.paths.contains("/asset/activity_i_can_choose"));
        assertEquals("2104", shadowOf(activity).getNextStartedActivity().getStringExtra("modularId"));

        selectBook(activity, 1, "22");
        // The list is rebuilt for book 22 and now holds one entry.
        assertEquals(1, entries.getChildCount());
        entries.getChildAt(0).performClick();
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast; no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Sends the qrcode request directly and blocks on its first emission, so the unlock is on
        // the server before the next screen loads.
        HttpManager.getInstance().getMainRequest().qrcode("880021").blockingFirst();
        // A new screen loads fresh data that includes the unlock, and the same entry then opens
        // with id 2202.
        GsJpkChildScanShowActivity bought = open("2");
        selectBook(bought, 1, "22");
        bought.viewDelegate.lyList1.getChildAt(0).performClick();
        assertEquals("2202", shadowOf(bought).getNextStartedActivity().getStringExtra("id"));
    }

    /** The treasure chest of a book opens once (points on the server), then hides; a second try is refused. */
    @Test
    public void treasureChestOpensOnce() {
        AppTest.signIn(PHONE);
        GsJpkChildScanShowActivity activity = open("2");
        // VISIBLE marks a chest this user has not opened yet.
        assertEquals(View.VISIBLE, activity.viewDelegate.ivTreasureChestIsStudy.getVisibility());
        activity.findViewById(ViewIds.ivTreasureChest).performClick();
        // The dialog appears only after the request answers, so the test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenBoxDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One opening puts the score on the server at 20.
        assertEquals(20, StubServer.user(PHONE).get("score").getAsInt());

        // Advancing the main looper by five seconds lets the dialog close and the chest icon
        // update.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, activity.viewDelegate.ivTreasureChestIsStudy.getVisibility());

        activity.findViewById(ViewIds.ivTreasureChest).performClick();
        // The second tap ends in this toast and the score stays 20.
        waitUntil(() -> "宝箱已经打开过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, StubServer.user(PHONE).get("score").getAsInt());
        // A newly opened screen also hides the chest, so the opened state comes from the server
        // and not from the first screen's fields.
        assertEquals(View.INVISIBLE, open("2").viewDelegate.ivTreasureChestIsStudy.getVisibility());
    }

    /** A series that fails to load: the study report button does nothing. */
    @Test
    public void studyReportDoesNothingWithoutABook() {
        AppTest.signIn(PHONE);
        // Series 999 yields the error toast instead of data. The local open, which waits on
        // scanShow, is therefore not used here.
        GsJpkChildScanShowActivity activity = open(GsJpkChildScanShowActivity.class, new Intent().putExtra("series_id", "999"));
        waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no book loaded, the study report click starts nothing.
        activity.findViewById(app.home.core.R.id.btnStudyReport).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockedBooksChestIsRefusedOnTheApp() {
        AppTest.signIn(PHONE);
        GsJpkChildScanShowActivity activity = open("2");
        selectBook(activity, 1, "22");
        // For the locked book 22 the chest is refused in the app, and the user's boxes array on
        // the server stays empty.
        activity.findViewById(ViewIds.ivTreasureChest).performClick();
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.user(PHONE).getAsJsonArray("boxes").size());
    }
}
