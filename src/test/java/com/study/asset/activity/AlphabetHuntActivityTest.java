/*
 * Plays the alphabet hunt for module "5002", where the targets are A and B among four letter
 * options. A wrong pick asks for a retry, and each right pick hides its option and adds it to the
 * basket. When both targets are picked, praise shows. option is shared with
 * BookInfoListActivityTest to pick letters by text.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.study.base.widget.RandomLayout;

import org.junit.Test;

import app.resource.ViewIds;

public class AlphabetHuntActivityTest extends ExerciseTest {

    @Test
    public void otherLetterGivesRetry_bothTargetsFillTheBasketAndSucceed() {
        // open comes from ExerciseTest; the lambda starts the hunt from a host, here with position
        // 0.
        AlphabetHuntActivity activity = open(AlphabetHuntActivity.class, h -> AlphabetHuntActivity.launch(h, "5002", 0));
        RandomLayout options = activity.findViewById(ViewIds.randomLayout1);
        waitUntil(() -> options.getChildCount() == 4);
        assertEquals("AB", ((TextView) activity.findViewById(ViewIds.tvTopicTitle)).getText().toString());

        // C is not a target, so the tap triggers the retry feedback, not praise.
        option(options, "C").performClick();
        assertRetry();
        option(options, "A").performClick();
        // A right pick hides its option and adds one view to the basket.
        assertEquals(View.GONE, option(options, "A").getVisibility());
        assertEquals(1, ((LinearLayout) activity.findViewById(ViewIds.basketView)).getChildCount());
        option(options, "B").performClick();
        assertPraise(true);
    }

    /**
     * Matches each option by the text of its tvTitle1 label. When none matches, it throws an
     * AssertionError naming the letter, so a missing option fails the test plainly.
     */
    static View option(RandomLayout layout, String letter) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (((TextView) layout.getChildAt(i).findViewById(ViewIds.tvTitle1)).getText().toString().equals(letter)) {
                return layout.getChildAt(i);
            }
        }
        throw new AssertionError(letter);
    }
}
