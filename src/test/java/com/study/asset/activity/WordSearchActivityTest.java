/*
 * Plays the word-search grid by tapping cells by adapter position. A cell tapped out of order
 * gives retry, cells tapped in order spell the topic word and get praise, and the next button
 * moves on to the second topic. For these arguments the first word lies in cells 0 to 2 and the
 * second in cells 4 to 6.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.resource.ViewIds;

public class WordSearchActivityTest extends ExerciseTest {

    @Test
    public void lettersOutOfOrderGiveRetry_wordsSpeltInOrderSucceed() {
        WordSearchActivity activity = open(WordSearchActivity.class, h -> WordSearchActivity.start(h, "5016", 2));
        RecyclerView grid = activity.findViewById(ViewIds.mRecyclerView);
        // All twelve grid cells must be bound before any tap, as taps look rows up by position.
        waitUntil(() -> grid.getChildCount() == 12);
        assertEquals("cat", ((TextView) activity.findViewById(ViewIds.tvTopicTitle)).getText().toString());

        // Cell 1 tapped before cell 0 is out of order and must give retry; after it, 0, 1, 2
        // spells the first word.
        tap(grid, 1);
        assertRetry();
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 2);
        assertPraise(false);

        activity.findViewById(ViewIds.ivNext).performClick();
        // The title changes to the second topic after next, and its word lies in cells 4, 5 and 6.
        assertEquals("dog", ((TextView) activity.findViewById(ViewIds.tvTopicTitle)).getText().toString());
        tap(grid, 4);
        tap(grid, 5);
        tap(grid, 6);
        assertPraise(true);
    }

    static void tap(RecyclerView grid, int position) {
        // The click goes to the letter view inside the row, not to the row, because that child
        // carries the listener.
        row(grid, position).findViewById(ViewIds.tvZm).performClick();
    }
}
