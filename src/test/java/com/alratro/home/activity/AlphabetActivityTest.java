/*
 * Robolectric tests of the alphabet flow, from the letter grid to the letter page to the video
 * player. Without the "unlocked" extra only the first letter opens and the others show an unlock
 * prompt; with it, any letter opens. Each screen is opened from the intent the previous one
 * started, so the extras are checked along the way.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alratro.home.entity.AlphabetVideoEntity;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.resource.ViewIds;

public class AlphabetActivityTest extends AppTest {

    private static void clickLetter(RecyclerView grid, int position) {
        // Clicks the letter's image inside the row, not the row itself.
        row(grid, position).findViewById(ViewIds.imageView).performClick();
    }

    /** 26 letters; a locked one asks to unlock; the first opens its page, whose Words button plays its video. */
    @Test
    public void lettersAfterTheFirstAreLockedAndTheFirstPlaysItsVideos() {
        AlphabetActivity grid = open(AlphabetActivity.class, new Intent());
        RecyclerView list = grid.viewDelegate.mRecyclerView;
        assertEquals(26, list.getAdapter().getItemCount());

        // Letter 1 is locked by default, so it shows the unlock message and starts nothing.
        clickLetter(list, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("解锁后才能学习哦", shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(grid).getNextStartedActivity());

        clickLetter(list, 0);
        Intent details = shadowOf(grid).getNextStartedActivity();
        assertEquals(AlphabetDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The letter's data is passed whole as a Serializable extra.
        AlphabetVideoEntity.ListBean letterA = (AlphabetVideoEntity.ListBean) details.getSerializableExtra("listBean");
        assertEquals("alphabet/a_word.mp4", letterA.getWord());

        AlphabetDetailsActivity page = open(AlphabetDetailsActivity.class, details);
        assertEquals(1, page.viewDelegate.rlBg.getChildCount());
        page.viewDelegate.btnWords.performClick();
        Intent video = shadowOf(page).getNextStartedActivity();
        // The Words button passes the letter's word clip as videoUrl.
        assertEquals("alphabet/a_word.mp4", video.getStringExtra("videoUrl"));

        AlphabetVideoPlayActivity player = open(AlphabetVideoPlayActivity.class, video);
        // The seek bar is read only after the player reaches playState 3.
        waitUntil(() -> player.playState == 3);
        SeekBar seekBar = player.viewDelegate.seekBar;
        assertTrue(seekBar.getMax() > 0);
        // Finishes the player so its playback does not run on into later tests.
        player.finish();
    }

    @Test
    public void unlockedGridOpensAnyLetter() {
        AlphabetActivity grid = open(AlphabetActivity.class, new Intent().putExtra("unlocked", true));
        clickLetter(grid.viewDelegate.mRecyclerView, 25);
        Intent details = shadowOf(grid).getNextStartedActivity();
        // The clicked position is passed on unchanged, here 25, the last of the 26 letters.
        assertEquals(25, details.getIntExtra("position", -1));
        assertEquals("alphabet/z_chant.mp4", ((AlphabetVideoEntity.ListBean) details.getSerializableExtra("listBean")).getChant());
    }
}
