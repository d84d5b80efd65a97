/*
 * Tests the learning-center screen with Robolectric. A user is signed in through AppTest and logs
 * a study answer over the app's own HttpManager request. The screen is then opened, and its
 * adapters, the diamonds count and the row pictures are checked against what the server returns.
 * Clicks on the rows are followed to the next screen, either by building the started
 * BookInfoListActivity or by reading the route that NavigationRecorder saw.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.study.asset.activity.BookInfoListActivity;
import com.study.asset.activity.ViewFinder;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;

import app.resource.ViewIds;

public class LearningCenterActivityTest extends AppTest {

    /** The courses and lessons studied fill the two grids with their pictures; a transcript opens its lesson, a course its details. */
    @Test
    public void showsWhatWasStudiedAndOpensALessonAndACourse() {
        AppTest.signIn("13900000004");
        // blockingFirst makes the logged answer land before the screen is opened, so the screen's
        // first load sees it instead of racing the request.
        HttpManager.getInstance().getMainRequest().answerLog("5002", 2).blockingFirst();

        LearningCenterActivity activity = AppTest.open(LearningCenterActivity.class);
        // The wait covers the asynchronous load; the other adapters and the diamonds are read
        // right after it, so they must be filled by the time the course list is.
        waitUntil(() -> activity.viewDelegate.courseAdapter.getData().size() == 1);
        assertEquals(1, activity.viewDelegate.achievementAdapter.getData().size());
        assertEquals("1", activity.viewDelegate.tvDiamonds.getText().toString());
        assertEquals(7, activity.viewDelegate.dayAdapter.getData().size());
        // AppTest.row gives the bound row view, and the Glide model of its image shows which URL
        // the adapter built from RequestApi.HOST.
        View course = AppTest.row(activity.viewDelegate.mContentRecyclerView, 0);
        assertEquals(RequestApi.HOST + "media/course1.png", Mine.picture(course.findViewById(ViewIds.ivPic)));
        View transcript = AppTest.row(activity.viewDelegate.mTranscriptRecyclerView, 0);
        assertEquals(RequestApi.HOST + "media/lesson101.png", Mine.picture(transcript.findViewById(ViewIds.ivPic)));

        transcript.performClick();
        // Shop.next fails unless the last intent the application started names
        // BookInfoListActivity, and then builds that screen from it.
        BookInfoListActivity lesson = Shop.next(BookInfoListActivity.class);
        waitUntil(() -> ViewFinder.shows(lesson.getWindow().getDecorView(), "STEP 12"));

        course.performClick();
        // The course click is checked through the route recorded in NavigationRecorder.paths, not
        // through a started intent.
        assertTrue(NavigationRecorder.paths.contains("/asset/activity_tutorials_details"));
    }

    @Test
    public void aNewReaderHasEmptyGrids() {
        AppTest.signIn("13900000005");
        LearningCenterActivity activity = AppTest.open(LearningCenterActivity.class);
        // getItemCount reaches 1 while getData stays empty, so the wait ends on one item that is
        // not data, and the next line shows that no course was loaded.
        waitUntil(() -> activity.viewDelegate.courseAdapter.getItemCount() == 1);
        assertEquals(0, activity.viewDelegate.courseAdapter.getData().size());
        assertEquals("0", activity.viewDelegate.tvDiamonds.getText().toString());
    }
}
