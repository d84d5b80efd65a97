/*
 * Builds sentences from word buttons. A word taken out of turn gives retry, and words clicked in
 * order fill the slots left to right and vanish from the options. The second sentence completes
 * the exercise.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import app.resource.ViewIds;

public class SentenceBuildingActivityTest extends ExerciseTest {

    @Test
    public void wrongWordGivesRetry_wordsInOrderFillTheSlots_lastSentenceSucceeds() {
        SentenceBuildingActivity activity = open(SentenceBuildingActivity.class, h -> SentenceBuildingActivity.start(h, "5019", 2));
        LinearLayout words = activity.findViewById(ViewIds.lyOption);
        LinearLayout slots = activity.findViewById(ViewIds.lyIndex);
        waitUntil(() -> words.getChildCount() == 4);

        words.getChildAt(0).performClick();
        assertRetry();
        // The clicks follow sentence order: word 1 lands in slot 0 ("I") and word 0, clicked last,
        // lands in slot 3 ("cat").
        for (int i : new int[]{1, 3, 2, 0}) {
            words.getChildAt(i).performClick();
        }
        assertPraise(false);
        assertEquals("I", slot(slots, 0));
        assertEquals("cat", slot(slots, 3));
        assertEquals(View.INVISIBLE, words.getChildAt(1).getVisibility());

        activity.findViewById(ViewIds.ivNext).performClick();
        // The second sentence has three words, clicked in the order 2, 1, 0.
        for (int i : new int[]{2, 1, 0}) {
            words.getChildAt(i).performClick();
        }
        assertPraise(true);
    }

    /**
     * Reads the text of the word placed in slot i.
     */
    static String slot(LinearLayout slots, int i) {
        return ((TextView) slots.getChildAt(i).findViewById(ViewIds.btnIndex)).getText().toString();
    }
}
