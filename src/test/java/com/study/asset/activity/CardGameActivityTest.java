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
        later(3);
        assertFalse(game.kapianFlipped.get(0) || game.zimuFlipped.get(1));

        pictures.getChildAt(0).performClick();
        letters.getChildAt(1).performClick();
        later(3);
        assertFalse(game.kapianFlipped.get(0) || game.zimuFlipped.get(1));
        assertTrue(game.matchedIds.isEmpty());

        pictures.getChildAt(0).performClick();
        letters.getChildAt(0).performClick();
        later(2);
        assertEquals("[1]", game.matchedIds.toString());
        pictures.getChildAt(1).performClick();
        letters.getChildAt(1).performClick();
        later(2);
        assertPraise(true);
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
