/*
 * Opens the study plan screen without signing in and checks its lists: ten rows for today and two
 * matches, growing to four after the more button. A click on a today row and a click on the
 * my-match entry each start a screen, which is rebuilt from the intent popped off the plan's
 * shadow.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.study.test.AppTest;

import org.junit.Test;

public class StudyPlanActivityTest extends AppTest {

    /** The plan shows today's rows and two matches; "more" adds matches; rows open the week plan and my matches. */
    @Test
    public void planRowsMoreMatchesAndMyMatches() {
        StudyPlanActivity plan = AppTest.open(StudyPlanActivity.class);
        // No wait is used here, so the adapters must already be filled when open returns.
        assertEquals(10, plan.viewDelegate.todayAdapter.getData().size());
        assertEquals(2, plan.viewDelegate.matchAdapter.getData().size());

        plan.viewDelegate.btnMore.performClick();
        // More adds two matches to the two already shown.
        assertEquals(4, plan.viewDelegate.matchAdapter.getData().size());

        AppTest.row(plan.viewDelegate.mTodayStudyRecyclerView, 0).performClick();
        StudyPlanListActivity week = AppTest.open(StudyPlanListActivity.class, shadowOf(plan).getNextStartedActivity());
        week.viewDelegate.cbMonday.performClick();
        // A click leaves Monday ticked on the week page.
        assertEquals(true, week.viewDelegate.cbMonday.isChecked());

        plan.viewDelegate.myMatch.performClick();
        // The first read emptied the plan's queue, so this read gets the intent of the my-match
        // click.
        MyMatchActivity matches = AppTest.open(MyMatchActivity.class, shadowOf(plan).getNextStartedActivity());
        assertEquals(10, matches.viewDelegate.adapter.getData().size());
    }
}
