/*
 * Drives the vocabulary-building exercise by tapping letter tiles and checks the retry after a
 * wrong tile, the praise after each finished word, and the list of built words. The tap helper
 * finds a letter's position in the adapter's data rather than on screen, and indexOf takes the
 * first occurrence of that letter.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.adapter.OptionTextAdapter;
import app.resource.ViewIds;

public class VocabularyBuildingActivityTest extends ExerciseTest {

    @Test
    public void wrongTileGivesRetry_wordsBuiltInOrderAreListed_lastSucceeds() {
        VocabularyBuildingActivity activity = open(VocabularyBuildingActivity.class, h -> VocabularyBuildingActivity.start(h, "5034", 10));
        RecyclerView tiles = activity.findViewById(ViewIds.mRecyclerView);
        LinearLayout built = activity.findViewById(ViewIds.lyOption);
        // Taps look rows up by position, so all six tiles must be bound before the first one.
        waitUntil(() -> tiles.getChildCount() == 6);

        // Tapping "n" first is the wrong start and must give retry; the next three taps then spell
        // "sun".
        tap(tiles, "n");
        assertRetry();
        tap(tiles, "s");
        tap(tiles, "u");
        tap(tiles, "n");
        // assertPraise gets false after the first word and true after the second word, the last
        // one.
        assertPraise(false);
        // The finished word appears as the first child of the built-words row.
        assertEquals("sun", ((TextView) built.getChildAt(0)).getText().toString());

        tap(tiles, "b");
        tap(tiles, "u");
        tap(tiles, "s");
        assertPraise(true);
        // Both finished words are listed, one child each.
        assertEquals(2, built.getChildCount());
    }

    static void tap(RecyclerView tiles, String letter) {
        // The position is taken from the adapter's data, so it matches the row even if tiles are
        // shown in another order.
        int position = ((OptionTextAdapter) tiles.getAdapter()).getData().indexOf(letter);
        row(tiles, position).findViewById(ViewIds.rootView).performClick();
    }
}
