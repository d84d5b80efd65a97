/*
 * Fills the blanks of the complete-it exercise. A wrong word gives retry, the right word gives
 * praise and moves on to the next sentence by itself, and the right word on the last sentence
 * gives success.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import app.resource.ViewIds;

public class ICanCompleteItActivityTest extends ExerciseTest {

    @Test
    public void wrongWordGivesRetry_rightWordGivesPraiseAndMovesOn_lastSucceeds() {
        ICanCompleteItActivity activity = open(ICanCompleteItActivity.class, h -> ICanCompleteItActivity.launch(h, "5033", 9));
        LinearLayout words = activity.findViewById(ViewIds.lyOption);
        TextView sentence = activity.findViewById(ViewIds.tvTopicTitle);
        waitUntil(() -> words.getChildCount() == 2);
        assertEquals("The apple is ___.", sentence.getText().toString());

        words.getChildAt(1).performClick();
        assertRetry();
        words.getChildAt(0).performClick();
        assertPraise(false);
        // A used word is disabled after a right answer, and the sentence moves on without the next
        // arrow being clicked.
        assertFalse(words.getChildAt(0).findViewById(ViewIds.tvOption).isEnabled());
        assertEquals("The sky is ___.", sentence.getText().toString());

        words.getChildAt(1).performClick();
        assertPraise(true);
    }
}
