package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.study.base.net.HttpManager;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;

public class LearningCenterActivityTest extends AppTest {

    /** H93: the courses and books studied fill the two grids; a course opens its details. */
    @Test
    public void showsWhatWasStudiedAndOpensACourse() {
        AppTest.signIn("13900000004");
        HttpManager.getInstance().getMainRequest().answerLog("5002", 2).blockingFirst();
        HttpManager.getInstance().getMainRequest().joinGame("1101").blockingFirst();
        HttpManager.getInstance().getMainRequest().exitGame("1101").blockingFirst();

        LearningCenterActivity activity = Mine.open(LearningCenterActivity.class);
        waitUntil(() -> activity.viewDelegate.courseAdapter.getData().size() == 1);
        assertEquals(1, activity.viewDelegate.achievementAdapter.getData().size());
        assertEquals("1", activity.viewDelegate.tvDiamonds.getText().toString());
        assertEquals(7, activity.viewDelegate.dayAdapter.getData().size());

        AppTest.row(activity.viewDelegate.mContentRecyclerView, 0).performClick();
        assertTrue(NavigationRecorder.paths.contains("/asset/activity_tutorials_details"));
    }

    @Test
    public void aNewReaderHasEmptyGrids() {
        AppTest.signIn("13900000005");
        LearningCenterActivity activity = Mine.open(LearningCenterActivity.class);
        waitUntil(() -> activity.viewDelegate.courseAdapter.getItemCount() == 1);
        assertEquals(0, activity.viewDelegate.courseAdapter.getData().size());
        assertEquals("0", activity.viewDelegate.tvDiamonds.getText().toString());
    }
}
