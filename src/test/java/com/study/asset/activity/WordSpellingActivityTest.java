/*
 * Checks the spelling exercise. The word is shown as a row of letter cells with blanks, each
 * letter option fills a blank, and submit only reacts once every blank is filled. A wrong letter
 * gives retry and empties the blank again while keeping all options; the right letter gives
 * praise, and after next the second word is filled the same way. Whether submit reacted is seen by
 * whether the latest dialog changed.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.resource.ViewIds;
import app.study.asset.R;

public class WordSpellingActivityTest extends ExerciseTest {

    @Test
    public void submitWaitsForEveryBlank_wrongLettersRetryAndReset_rightSpellingSucceeds() {
        WordSpellingActivity activity = open(WordSpellingActivity.class, h -> WordSpellingActivity.start(h, "5025", 8));
        LinearLayout letters = activity.findViewById(ViewIds.lyOption);
        LinearLayout word = activity.findViewById(R.id.lyQuestion);
        // The three letter options must be built before any click.
        waitUntil(() -> letters.getChildCount() == 3);

        // The latest dialog is kept so that an unchanged instance after submit proves no dialog
        // opened, since submit with a blank still open must do nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        // Worked example: option 0 fills the blank so the word reads "cot"; submitting gives
        // retry, the blank is emptied back to "c_t", and all three options stay.
        letters.getChildAt(0).performClick();
        assertEquals("cot", spelt(word));
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertRetry();
        assertEquals("c_t", spelt(word));
        assertEquals(3, letters.getChildCount());

        // Option 1 fills the same blank with the right letter, and submit now gives praise.
        letters.getChildAt(1).performClick();
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertPraise(false);

        activity.findViewById(ViewIds.ivNext).performClick();
        // The second word has two blanks: after one option submit still does nothing, and the
        // second option completes "dog".
        letters.getChildAt(2).performClick();
        before = ShadowDialog.getLatestDialog();
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        letters.getChildAt(0).performClick();
        assertEquals("dog", spelt(word));
        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertPraise(true);
    }

    /**
     * Reads the word back by joining each cell's tvQuestion text in child order, so an empty blank
     * shows as whatever its cell displays, here an underscore.
     */
    static String spelt(LinearLayout word) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < word.getChildCount(); i++) {
            s.append(((TextView) word.getChildAt(i).findViewById(R.id.tvQuestion)).getText());
        }
        return s.toString();
    }
}
