/*
 * Exercises AudioActivity's player view through Robolectric. Each test opens the activity for a
 * series, then drives its AudioPlayView by clicks and by moving the main looper's clock. It then
 * checks the player state, the track index saved in TokenStore and the data the stub server
 * stored. Before each test the choreographer is paused, a user is signed in and both tracks are
 * registered with ShadowMediaPlayer, so waitFor and trackEnds are the only ways time passes.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alratro.home.ui.AudioPlayView;
import com.study.base.store.TokenStore;
import com.study.test.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.resource.ViewIds;

import server.StubServer;

public class AudioActivityTest extends AppTest {
    static final String PHONE = "13800000001";
    /**
     * Track length in seconds, registered in milliseconds (60 * 1000 = 60000), so seekBar max is
     * expected to be 60000 and trackEnds idles exactly this long.
     */
    static final int TRACK_SECONDS = 60;

    @Before
    public void tracks() {
        // the cover turns for ever: frames run only when a test moves the clock
        ShadowChoreographer.setPaused(true);
        AppTest.signIn(PHONE);
        for (String track : new String[]{"song_a", "song_b"}) {
            // The data source must be the same URL the activity loads, built from the stub
            // server's base URL, or the shadow player has no media info for it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.baseUrl() + "media/" + track + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(TRACK_SECONDS * 1000, 0));
        }
    }

    static AudioPlayView open(String seriesId) {
        // setup() runs create, start and resume in order, so the returned view is already loading
        // the series.
        return Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("series_id", seriesId)).setup().get().viewDelegate;
    }

    /** Like waitUntil, moving the clock a frame at a time (with the choreographer paused, frames need the clock). */
    static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, not a looper one: looper time moves only by the idleFor below, so
        // this bounds the real time spent waiting on background work.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Each pass moves the looper one 16 ms frame, so the paused choreographer delivers a
            // frame and queued main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                // The short real sleep gives background threads time to post their results before
                // the condition is checked again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void playing(AudioPlayView view, String questionId) {
        // Both conditions are needed: the id can match before the player has started.
        waitFor(() -> questionId.equals(view.questionId) && view.mediaPlayer.isPlaying());
    }

    static void trackEnds() {
        // Advancing a whole track length lets the shadow player reach its end and fire completion,
        // which drives the next-track logic.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(TRACK_SECONDS));
    }

    /** Track after track per play mode; the favourite is kept by the server. */
    @Test
    public void seriesPlaysTrackAfterTrackPerModeAndKeepsTheFavourite() {
        AudioPlayView view = open("1");
        playing(view, "1101");
        // Series "1" holds two tracks, 1101 and 1201.
        assertEquals(2, view.adapter.getData().size());

        trackEnds();
        playing(view, "1201");
        // The index saved for series "1" follows the track now playing: 1201 sits at position 1.
        assertEquals(1, TokenStore.getIndex("1"));

        // One mode click moves modeIndex from 0 to 1; in that mode the end of a track stops
        // playback on the same track, as the next asserts show.
        view.ivMode.performClick();
        assertEquals(1, view.modeIndex);
        trackEnds();
        assertFalse(view.mediaPlayer.isPlaying());
        assertEquals("1201", view.questionId);
        // Next from the last track wraps round to the first, 1201 → 1101.
        view.btnNext.performClick();
        playing(view, "1101");

        // After another mode click and next, playback stays on 1101 and the saved index returns to
        // 0.
        view.ivMode.performClick();
        view.btnNext.performClick();
        playing(view, "1101");
        assertEquals(0, TokenStore.getIndex("1"));

        view.ivCollect.performClick();
        waitFor(() -> view.collectState == 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The server stores the favourite as "1:1101"; a substring check on the array's JSON is
        // enough.
        assertTrue(StubServer.user(PHONE).getAsJsonArray("collects").toString().contains("1:1101"));
    }

    @Test
    public void seekAndPauseControlThePlayback() {
        AudioPlayView view = open("1");
        playing(view, "1101");
        assertEquals(TRACK_SECONDS * 1000, view.seekBar.getMax());
        // The listener is taken from the shadow so the drag can be replayed as a user gesture:
        // start tracking, move, stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(view.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(view.seekBar);
        view.seekBar.setProgress(30_000);
        drag.onStopTrackingTouch(view.seekBar);
        // The seek lands only after the stop, so the loop waits until the player's position
        // reaches the dragged 30000 ms.
        waitFor(() -> view.mediaPlayer.getCurrentPosition() >= 30_000);
        assertTrue(view.mediaPlayer.isPlaying());
        // cbPlay toggles: the first click pauses, the second resumes.
        view.cbPlay.performClick();
        assertFalse(view.mediaPlayer.isPlaying());
        view.cbPlay.performClick();
        assertTrue(view.mediaPlayer.isPlaying());
    }

    @Test
    public void seriesIntroOpensAtTheSide() {
        AudioPlayView view = open("1");
        waitFor(() -> "1101".equals(view.questionId));
        view.getActivity().findViewById(ViewIds.btnSeriesIntro).performClick();
        // The intro opens in a dialog, so its text is looked up in the latest dialog, not in the
        // activity.
        TextView intro = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvIntro);
        assertEquals("Sing and play with the letters.", intro.getText().toString());
    }

    @Test
    public void reopeningASeriesResumesTheLastTrack() {
        // Saving index 1 stands for an earlier visit that ended on the second track.
        TokenStore.save("1", 1);
        playing(open("1"), "1201");
    }

    @Test
    public void aSavedIndexBeyondTheSeriesStartsAtTheFirstTrack() {
        // Index 2 is past the last position (1) of a two-track series, so playback starts at index
        // 0, track 1101.
        TokenStore.save("1", 2);
        playing(open("1"), "1101");
    }

    @Test
    public void leavingTheScreenPausesTheCoverAndComingBackResumesIt() {
        // Kept as a controller, unlike open, so the test can pause and resume the activity.
        ActivityController<AudioActivity> screen = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("series_id", "1")).setup();
        AudioPlayView view = screen.get().viewDelegate;
        playing(view, "1101");
        // onPause must pause the cover's rotateAnimator, and resume() must restart it.
        screen.pause();
        assertTrue(view.rotateAnimator.isPaused());
        screen.resume();
        assertFalse(view.rotateAnimator.isPaused());
    }

    @Test
    public void favouriteTwiceTakesItBack() {
        AudioPlayView view = open("2");
        waitFor(() -> "2101".equals(view.questionId));
        view.ivCollect.performClick();
        waitFor(() -> view.collectState == 1);
        view.ivCollect.performClick();
        waitFor(() -> view.collectState == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // collectState goes 0 → 1 → 0, and after the second click the server's collects no longer
        // hold the entry.
        assertFalse(StubServer.user(PHONE).getAsJsonArray("collects").toString().contains("1:2101"));
    }
}
