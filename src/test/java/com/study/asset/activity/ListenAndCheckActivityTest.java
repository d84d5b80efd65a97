/*
 * Checks a listen-and-pick exercise with two pictures per item: the wrong picture gives retry and
 * the right one gives praise, and on the next item picture 0 finishes the exercise.
 */
package com.study.asset.activity;

import android.widget.LinearLayout;

import org.junit.Test;

import app.resource.ViewIds;

public class ListenAndCheckActivityTest extends ExerciseTest {

    @Test
    public void otherPictureGivesRetry_heardPictureGivesPraise_lastSucceeds() {
        ListenAndCheckActivity activity = open(ListenAndCheckActivity.class, h -> ListenAndCheckActivity.start(h, "5018", 1));
        LinearLayout pictures = activity.findViewById(ViewIds.lyOption);
        waitUntil(() -> pictures.getChildCount() == 2);
        // The clip is played before any picture is chosen.
        activity.findViewById(ViewIds.btnPlay).performClick();

        pictures.getChildAt(0).performClick();
        assertRetry();
        pictures.getChildAt(1).performClick();
        assertPraise(false);

        // The same LinearLayout is reused for the second item, so child indexes start again at 0.
        activity.findViewById(ViewIds.ivNext).performClick();
        pictures.getChildAt(0).performClick();
        assertPraise(true);
    }
}
