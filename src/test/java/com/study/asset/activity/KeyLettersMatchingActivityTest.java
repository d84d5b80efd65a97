/*
 * Drives a four-card matching grid through one wrong pair, one right pair and then the last pair,
 * checking the retry and praise feedback from ExerciseTest after each step; the flag passed to
 * assertPraise is true only at the final step.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

import app.resource.ViewIds;

public class KeyLettersMatchingActivityTest extends ExerciseTest {

    @Test
    public void mismatchGivesRetry_allPairsMatchedSucceed() {
        KeyLettersMatchingActivity activity = open(KeyLettersMatchingActivity.class, h -> KeyLettersMatchingActivity.start(h, "5012", 3));
        RecyclerView grid = activity.findViewById(ViewIds.mRecyclerView);
        // Clicking before all four cards are bound would find no row, so the test polls until the
        // grid has four children.
        waitUntil(() -> grid.getChildCount() == 4);

        card(grid, 0).performClick();
        card(grid, 2).performClick();
        assertRetry();
        card(grid, 1).performClick();
        // Cards 0 and 1 form a pair. The main looper's clock is moved two seconds so any delayed
        // work runs before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, card(grid, 0).getVisibility());
        card(grid, 2).performClick();
        card(grid, 3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertPraise(true);
    }

    /**
     * Returns the clickable root of the card at a position, found through the row helper inherited
     * from ExerciseTest.
     */
    static View card(RecyclerView grid, int position) {
        return row(grid, position).findViewById(ViewIds.rootView);
    }
}
