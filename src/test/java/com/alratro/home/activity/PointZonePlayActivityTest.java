/*
 * Drives the paid-series player screen for series 31 with a signed-in user. Every test opens the
 * screen through its own start method from a throwaway host and waits for the series details to
 * load. The tests then cover a free first episode that plays and later hands off to full screen, a
 * locked episode that offers purchase instead of a player, and the episode picker and intro drawer
 * dialogs. Assertions read the view delegate's fields directly: current index, player, URL and
 * play position.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.study.asset.activity.CommVideoPlayActivity;
import com.study.asset.activity.ViewFinder;
import com.study.base.store.TokenStore;
import com.study.test.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.resource.ViewIds;
import server.StubServer;

public class PointZonePlayActivityTest extends AppTest {

    @Before
    public void child() {
        // All three tests need a signed-in user, so JUnit's per-test setup does it before each
        // one.
        AppTest.signIn("13800000001");
    }

    /**
     * Starting through PointZonePlayActivity.start captures the intent that method builds, so the
     * extras match what the app sends. Waiting for pointZoneDetails makes callers see a loaded
     * screen.
     */
    static PointZonePlayActivity open(String id) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PointZonePlayActivity.start(host, id);
        PointZonePlayActivity activity = Robolectric
                .buildActivity(PointZonePlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> activity.viewDelegate.pointZoneDetails != null);
        return activity;
    }

    /** The free first episode plays and goes full screen after 5 s; the locked second one is refused and leads to the series details. */
    @Test
    public void freeEpisodePlaysAndLockedOneIsRefused() {
        PointZonePlayActivity activity = open("31");
        TextView end = activity.findViewById(ViewIds.endTimeView);
        // The end time shows the media's length only once the player has prepared it, so "01:00"
        // marks a ready, playing episode.
        waitUntil(() -> "01:00".equals(end.getText().toString()));
        assertTrue(activity.viewDelegate.player.isPlaying());
        assertEquals(View.GONE, activity.viewDelegate.btnBuy.getVisibility());
        // The free episode's URL is built from the stub server's base URL and a media path.
        assertEquals(StubServer.baseUrl() + "media/ep3101.mp4", activity.viewDelegate.videoUrl);

        // Advances the main looper's clock by five seconds, so the delayed full-screen hand-off
        // runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowActivity.IntentForResult full = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommVideoPlayActivity.class.getName(), full.intent.getComponent().getClassName());
        // 10086 is the request code the full-screen start uses; the result below is delivered
        // under the same intent.
        assertEquals(10086, full.requestCode);
        assertEquals(activity.viewDelegate.videoUrl, full.intent.getStringExtra("videoUrl"));
        assertEquals(1, full.intent.getIntExtra("type", 0));
        // The full-screen screen returns its stopped position under "cPos" in milliseconds; 12_000
        // must land in playPosition so playback resumes there.
        shadowOf(activity).receiveResult(full.intent, Activity.RESULT_OK, new Intent().putExtra("cPos", 12_000L));
        assertEquals(12_000L, activity.viewDelegate.playPosition);

        // The next episode, 3102, is locked. The click opens its details, leaves currentIndex at 0
        // and pauses the player.
        activity.viewDelegate.btnNext.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3102", details.getStringExtra("id"));
        assertEquals(0, activity.viewDelegate.currentIndex);
        assertFalse(activity.viewDelegate.player.isPlaying());
    }

    @Test
    public void aLockedEpisodeShowsBuyInsteadOfPlaying() {
        // Saving index 1 for series 31 makes the screen open at the second, locked episode rather
        // than the first.
        TokenStore.save("31", 1);
        PointZonePlayActivity activity = open("31");
        assertEquals(1, activity.viewDelegate.currentIndex);
        assertEquals(View.VISIBLE, activity.viewDelegate.btnBuy.getVisibility());
        assertEquals(View.GONE, activity.viewDelegate.llSeekView.getVisibility());
        // No player is created for a locked episode, and the seek bar stays hidden.
        assertNull(activity.viewDelegate.player);
        activity.viewDelegate.btnBuy.performClick();
        assertEquals(VideoDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The episode picker hides its button while open and brings it back; picking a locked episode opens the details. The intro drawer shows the episode's intro. */
    @Test
    public void pickerAndIntroDrawer() {
        PointZonePlayActivity activity = open("31");
        // Opening the picker hides its own button until the dialog closes.
        activity.viewDelegate.btnAnthology.performClick();
        assertEquals(View.GONE, activity.viewDelegate.btnAnthology.getVisibility());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picks the episode labelled "2", which is locked, from the dialog's view tree.
        ViewFinder.withText(picker.getWindow().getDecorView(), "2").get(0).performClick();
        // Dismissal and button restore are posted to the main looper, so it is drained before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals(View.VISIBLE, activity.viewDelegate.btnAnthology.getVisibility());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());

        activity.findViewById(ViewIds.btnIntroductionEpisode).performClick();
        // The intro drawer is the latest dialog, and its text comes from the loaded episode
        // details.
        assertTrue(ViewFinder.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Meet the lion."));
    }
}
