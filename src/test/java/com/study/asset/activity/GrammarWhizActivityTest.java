/*
 * Walks through the grammar exercise. Its hint panel shows on opening and closes on tap; a wrong
 * word gives retry feedback, the right word gives praise, and the right word on the last item
 * shows the success dialog.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import app.resource.ViewIds;

public class GrammarWhizActivityTest extends ExerciseTest {

    @Test
    public void hintPanelCloses_wrongWordGivesRetry_answerGivesPraise_lastSucceeds() {
        GrammarWhizActivity activity = open(GrammarWhizActivity.class, h -> GrammarWhizActivity.launch(h, "5036", 11));
        LinearLayout words = activity.findViewById(ViewIds.lyOption);
        // Two option children mean the first item's words have been added, so the hint and topic
        // can be checked.
        waitUntil(() -> words.getChildCount() == 2);
        View hint = activity.findViewById(ViewIds.rlTs);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Use an before a vowel sound.", ((TextView) activity.findViewById(ViewIds.tvTs1)).getText().toString());
        activity.findViewById(ViewIds.ivClose).performClick();
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals("I have ___ apple.", ((TextView) activity.findViewById(ViewIds.tvTopicTitle)).getText().toString());
        assertArrowsTurnBothWays(activity);

        // On the first item word 0 is wrong and word 1 is right; on the second item word 0 is
        // right.
        words.getChildAt(0).performClick();
        assertRetry();
        words.getChildAt(1).performClick();
        assertPraise(false);

        activity.findViewById(ViewIds.ivNext).performClick();
        words.getChildAt(0).performClick();
        assertPraise(true);
    }
}
