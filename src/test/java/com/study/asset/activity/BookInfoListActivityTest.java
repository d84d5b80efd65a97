/*
 * Covers the lesson step screen, which lists a lesson's exercise modules as cards over two rows. A
 * card opens its exercise for a result, finishing the exercise marks the card studied, and the
 * success dialog's next button leads to the following module. When every step is done, the screen
 * offers a study report. A locked lesson shows no cards to a user without the course. Each test
 * signs in a new user and prepares playable media and feedback audio first.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.study.base.comm.activity.H5Activity;
import com.study.base.net.HttpManager;
import com.study.base.widget.RandomLayout;
import com.study.test.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.StudyReportDialog;
import app.resource.ViewIds;
import server.StubServer;

public class BookInfoListActivityTest extends AppTest {

    @Before
    public void child() {
        // The media helpers are set up before sign-in and before any activity starts, so playback
        // and answer feedback work inside the exercises.
        CourseTestSupport.playableMedia();
        CourseTestSupport.feedbackAudio();
        AppTest.signIn(CourseTestSupport.NEW_PHONE);
    }

    /**
     * The lesson id goes in under the "bookId" extra.
     */
    private static BookInfoListActivity open(String lessonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoListActivity.class);
        intent.putExtra("bookId", lessonId);
        intent.putExtra("frontCoverUrl", "");
        return Robolectric.buildActivity(BookInfoListActivity.class, intent).setup().get();
    }

    /**
     * Cards fill row one first; a position past it indexes row two. With 6 cards in row one,
     * position 7 is row two's child 1.
     */
    private static View card(BookInfoListActivity activity, int position) {
        LinearLayout row1 = activity.findViewById(ViewIds.lyLin1);
        LinearLayout row2 = activity.findViewById(ViewIds.lyLin2);
        return position < row1.getChildCount() ? row1.getChildAt(position) : row2.getChildAt(position - row1.getChildCount());
    }

    /** Step cards; a card opens its exercise; finishing it marks the card studied; Next opens the following module. */
    @Test
    public void cardOpensExercise_finishingMarksItStudied_nextOpensTheFollowingModule() {
        BookInfoListActivity activity = open("101");
        View root = activity.getWindow().getDecorView();
        // The twelfth step label showing means all cards have been laid out.
        waitUntil(() -> ViewFinder.shows(root, "STEP 12"));
        assertEquals(6, ((LinearLayout) activity.findViewById(ViewIds.lyLin1)).getChildCount());
        assertEquals("Alphabet Hunt", ((TextView) card(activity, 0).findViewById(ViewIds.tvName)).getText().toString());
        assertEquals(View.GONE, card(activity, 0).findViewById(ViewIds.ivStudy).getVisibility());

        card(activity, 0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlphabetHuntActivity.class.getName(), started.intent.getComponent().getClassName());
        // The exercise is started for a result with request code 10086, and that result later
        // drives the next-module step.
        assertEquals(10086, started.requestCode);

        // Builds the hunt from the captured intent so it receives the extras the card sent.
        AlphabetHuntActivity hunt = Robolectric.buildActivity(AlphabetHuntActivity.class, started.intent).setup().get();
        RandomLayout options = hunt.findViewById(ViewIds.randomLayout1);
        waitUntil(() -> options.getChildCount() == 4);
        AlphabetHuntActivityTest.option(options, "A").performClick();
        AlphabetHuntActivityTest.option(options, "B").performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, success.findViewById(ViewIds.rlNext).getVisibility());

        // The card shows as studied once the answer for module 5002 has been recorded on the
        // server.
        waitUntil(() -> card(activity, 0).findViewById(ViewIds.ivStudy).getVisibility() == View.VISIBLE);
        assertTrue(StubServer.user(CourseTestSupport.NEW_PHONE).toString().contains("5002"));

        success.findViewById(ViewIds.btnNextModule).performClick();
        // The next button finishes the hunt; its result intent is then handed back to the list
        // screen as RESULT_OK.
        assertTrue(hunt.isFinishing());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(hunt).getResultIntent());
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ICanTraceActivity.class.getName(), next.intent.getComponent().getClassName());
        // The following module, 5005, opens at position 1.
        assertEquals("5005", next.intent.getStringExtra("modularId"));
        assertEquals(1, next.intent.getIntExtra("position", -1));
    }

    /** Every step done: the study report dialog; its button opens the report page. */
    @Test
    public void allStepsDone_reportDialogOpensTheReportPage() {
        // Logs an answer for all twelve modules of lesson 101 first, so the screen finds every
        // step done when it opens.
        for (String id : new String[]{"5002", "5005", "5006", "5009", "5010", "5011", "5012", "5013", "5014", "5016", "5018", "5019"}) {
            HttpManager.getInstance().getMainRequest().answerLog(id, 3).blockingFirst();
        }
        BookInfoListActivity activity = open("101");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof StudyReportDialog);
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        report.findViewById(ViewIds.btnViewReport).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("学习报告", page.getStringExtra("title"));
        // The report page loads a URL naming the lesson id.
        assertTrue(page.getStringExtra("url").contains("report.html?lesson_id=101"));
        assertFalse(report.isShowing());
    }

    /** A lesson that is not free stays locked to a user who has not bought its course (the server's message, no cards), and opens to a buyer. */
    @Test
    public void lockedLessonShowsNoCards_itsCourseBuyerSeesThem() {
        // Lesson 104 is not free, and the new user has not bought its course.
        BookInfoListActivity activity = open("104");
        waitUntil(() -> "请先兑换课程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((LinearLayout) activity.findViewById(ViewIds.lyLin1)).getChildCount());

        // Switches to the course's buyer, for whom the same lesson opens with one card.
        CourseTestSupport.signIn();
        BookInfoListActivity bought = open("104");
        waitUntil(() -> ((LinearLayout) bought.findViewById(ViewIds.lyLin1)).getChildCount() == 1);
    }
}
