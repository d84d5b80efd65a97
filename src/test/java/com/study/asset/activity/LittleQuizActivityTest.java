/*
 * Runs a two-option picture quiz. After the question title loads, the arrows are checked, then
 * option 0 gives retry and option 1 gives praise; on the next question, option 0 completes the
 * quiz.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.resource.ViewIds;

public class LittleQuizActivityTest extends ExerciseTest {

    @Test
    public void wrongPictureGivesRetry_rightGivesPraise_lastRightSucceeds() {
        LittleQuizActivity activity = open(LittleQuizActivity.class, h -> LittleQuizActivity.start(h, "5024", 6));
        RecyclerView options = activity.findViewById(ViewIds.mRecyclerView);
        // Two bound rows mean the first question is on screen.
        waitUntil(() -> options.getChildCount() == 2);
        assertEquals("Where is the cat?", ((TextView) activity.findViewById(ViewIds.tvTopicTitle)).getText().toString());
        assertArrowsTurnBothWays(activity);

        tap(options, 0);
        assertRetry();
        tap(options, 1);
        assertPraise(false);

        activity.findViewById(ViewIds.ivNext).performClick();
        tap(options, 0);
        assertPraise(true);
    }

    /**
     * Clicks the root view of the row at a position; that row must already be laid out.
     */
    static void tap(RecyclerView list, int position) {
        row(list, position).findViewById(ViewIds.rootView).performClick();
    }
}
