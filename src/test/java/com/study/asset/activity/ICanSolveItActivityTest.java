/*
 * Picks pictures in the solve-it exercise, whose options are labelled with letters. After the last
 * right answer it uses the success dialog's next-module button, which sets a result carrying the
 * list position given to start.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.resource.ViewIds;

public class ICanSolveItActivityTest extends ExerciseTest {

    @Test
    public void wrongPictureGivesRetry_rightGivesPraise_lastRightSucceeds() {
        ICanSolveItActivity activity = open(ICanSolveItActivity.class, h -> ICanSolveItActivity.start(h, "5013", 7));
        LinearLayout options = activity.findViewById(ViewIds.lyOption);
        waitUntil(() -> options.getChildCount() == 3);
        assertEquals("Which is an apple?", ((TextView) activity.findViewById(ViewIds.tvTopicTitle)).getText().toString());
        // The second option carries the letter B, which shows the options are labelled in order.
        assertEquals("B", ((TextView) options.getChildAt(1).findViewById(ViewIds.tvIndex)).getText().toString());

        options.getChildAt(1).performClick();
        assertRetry();
        options.getChildAt(0).performClick();
        assertPraise(false);
        activity.findViewById(ViewIds.ivNext).performClick();
        // On the second item option 1 is right, and as the last item it brings the success dialog.
        options.getChildAt(1).performClick();
        assertPraise(true);

        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnNextModule).performClick();
        // The listPosition in the result is the 7 passed to start; -1 would mean the extra is
        // missing.
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("listPosition", -1));
    }
}
