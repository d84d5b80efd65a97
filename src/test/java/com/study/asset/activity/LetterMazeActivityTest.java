/*
 * Plays a letter maze: a wrong letter gives retry feedback, and each right letter raises the
 * delegate's found count until the last one brings praise.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.resource.ViewIds;

public class LetterMazeActivityTest extends ExerciseTest {

    @Test
    public void wrongLetterGivesRetry_everyTrueLetterSucceeds() {
        LetterMazeActivity activity = open(LetterMazeActivity.class, h -> LetterMazeActivity.start(h, "5006", 2));
        RecyclerView grid = activity.findViewById(ViewIds.mRecyclerView);
        // Six letters must be bound before findViewHolderForAdapterPosition can return them.
        waitUntil(() -> grid.getChildCount() == 6);

        letter(grid, 1).performClick();
        assertRetry();
        letter(grid, 0).performClick();
        // Position 0 is the first right letter, so the counter reads 1; position 2 is the second
        // and final one.
        assertEquals(1, activity.viewDelegate.foundCount);
        letter(grid, 2).performClick();
        assertPraise(true);
    }

    /**
     * Throws NullPointerException if the position has no bound view holder.
     */
    static TextView letter(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.tvZm);
    }
}
