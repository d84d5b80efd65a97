/*
 * Plays the card matching game, whose picture row and letter row are shown face up and turned down
 * after three seconds. A tapped pair either turns back after a delay on a mismatch or has its id
 * recorded in matchedIds. later advances the main looper's clock, so the game's delayed steps run
 * without real waiting. ExerciseTest opens the activity as the book list would.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.study.asset.ui.CardGameView;

import org.junit.Test;

import java.time.Duration;


public class CardGameActivityTest extends ExerciseTest {

    @Test
    public void cardsTurnDown_mismatchTurnsBack_allPairsSucceed() {
        CardGameActivity activity = open(CardGameActivity.class, h -> CardGameActivity.launch(h, "5014", 4));
        CardGameView game = activity.viewDelegate;
        LinearLayout pictures = game.lyKP;
        LinearLayout letters = game.lyZM;
        waitUntil(() -> pictures.getChildCount() == 2 && letters.getChildCount() == 2);
        // Three seconds of looper time let the board's delayed turn-down run, after which no card
        // may be left flipped.
        later(3);
        assertFalse(game.kapianFlipped.get(0) || game.zimuFlipped.get(1));

        pictures.getChildAt(0).performClick();
        letters.getChildAt(1).performClick();
        // Picture 0 with letter 1 is a mismatch: after the delay both turn back and nothing is
        // added to matchedIds.
        later(3);
        assertFalse(game.kapianFlipped.get(0) || game.zimuFlipped.get(1));
        assertTrue(game.matchedIds.isEmpty());

        pictures.getChildAt(0).performClick();
        letters.getChildAt(0).performClick();
        // Picture 0 with letter 0 is a match, so matchedIds then holds exactly that pair's id.
        later(2);
        assertEquals("[1]", game.matchedIds.toString());
        pictures.getChildAt(1).performClick();
        letters.getChildAt(1).performClick();
        later(2);
        assertPraise(true);
    }

    /** Both pictures tapped twice before the board turns down (3 s after it is built): no crash, the board still turns down. */
    @Test
    public void quickTapsBeforeTheBoardTurnsDown() {
        CardGameView game = open(CardGameActivity.class, h -> CardGameActivity.launch(h, "5014", 4)).viewDelegate;
        LinearLayout pictures = game.lyKP;
        waitUntil(() -> pictures.getChildCount() == 2 && game.lyZM.getChildCount() == 2);
        // tap / 2 gives 0, 0, 1, 1, so each picture is tapped twice while the board is still face
        // up.
        for (int tap = 0; tap < 4; tap++) {
            pictures.getChildAt(tap / 2).performClick();
        }
        later(3);
        assertFalse(game.kapianFlipped.get(0) || game.kapianFlipped.get(1));
    }

    /**
     * Other tests call this helper too. idleFor runs every main-looper task that falls due within
     * the given time.
     */
    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
