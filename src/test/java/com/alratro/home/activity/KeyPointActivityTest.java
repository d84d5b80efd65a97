package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;
import server.StubServer;

/**
 * Runs the key-point card screen for point 1104 in one test. It checks the first card's words and
 * pictures, turns to the last card, plays the lesson and card sounds, and tries both ways of
 * leaving. Every media source any player opens is logged by the shadow's info provider, and the
 * sound checks read that log.
 */
public class KeyPointActivityTest extends AppTest {

    /** Cards show page, words and pictures, turn to the last one, and play the lesson and card sounds. */
    @Test
    public void cardsTurnAndPlay() {
        List<DataSource> played = new ArrayList<>();
        // Each source is logged and given a length of 1000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        AppTest.signIn("13900000028");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyPointActivity.class).putExtra("keyPointId", "1104");
        KeyPointActivity activity = Robolectric.buildActivity(KeyPointActivity.class, intent).setup().get();
        waitUntil(() -> activity.viewDelegate.bookInfo != null);
        assertEquals("1/2", activity.viewDelegate.tvPage.getText().toString());
        assertEquals("apple", activity.viewDelegate.tvTitleEn.getText().toString());
        assertEquals("苹果", activity.viewDelegate.tvTitleCn.getText().toString());
        assertEquals(1, activity.viewDelegate.lyPic.getChildCount());
        // The lesson sound kp_a.mp3 plays as the screen opens.
        assertTrue(played.contains(DataSource.toDataSource(StubServer.baseUrl() + "media/kp_a.mp3")));

        // The lesson player is kept, because tapping play is expected to end it (state END) while
        // the card's own sound, apple.mp3, is loaded.
        MediaPlayer lesson = activity.viewDelegate.audioPlayer.player;
        activity.findViewById(ViewIds.ivPlay).performClick();
        assertTrue(played.contains(DataSource.toDataSource(StubServer.baseUrl() + "media/apple.mp3")));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lesson).getState());
        activity.findViewById(ViewIds.btnNext).performClick();
        assertEquals("2/2", activity.viewDelegate.tvPage.getText().toString());
        assertEquals("ant", activity.viewDelegate.tvTitleEn.getText().toString());
        // On the last card, next toasts and the page stays 2/2.
        activity.findViewById(ViewIds.btnNext).performClick();
        assertEquals("已是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", activity.viewDelegate.tvPage.getText().toString());

        // The back key and the back button both open the leave dialog; continue keeps the screen,
        // and exit finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnContinue).performClick();
        assertTrue(!activity.isFinishing());
        activity.findViewById(ViewIds.btnBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
