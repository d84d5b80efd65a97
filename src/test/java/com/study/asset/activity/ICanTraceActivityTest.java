/*
 * Checks the trace exercise, whose cards each play a video. A card's video runs to its end and
 * brings back the play button, and reaching the last card completes the module through an EventBus
 * event. The test object subscribes itself to collect ModularCompleteEvent. It is registered only
 * in the test that needs the events and is unregistered in finally, so it is never left on the
 * default bus. The second test fakes the surface going away and returning and checks where each
 * video plays from.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;
import app.study.common.event.ModularCompleteEvent;

public class ICanTraceActivityTest extends ExerciseTest {
    /**
     * Holds the ModularCompleteEvent instances posted while this test object is registered.
     */
    private final List<ModularCompleteEvent> done = new ArrayList<>();

    @Subscribe
    public void onDone(ModularCompleteEvent event) {
        done.add(event);
    }

    @Test
    public void eachCardPlaysItsVideo_theLastCardCompletesTheModule() {
        EventBus.getDefault().register(this);
        try {
            ICanTraceActivity activity = open(ICanTraceActivity.class, h -> ICanTraceActivity.start(h, "5005", 4));
            TextView page = activity.findViewById(ViewIds.tvPage);
            View play = activity.findViewById(ViewIds.btnPlay);
            // The first card's page shows and its play button is hidden while its video plays.
            waitUntil(() -> "1/2".equals(page.getText().toString()) && play.getVisibility() == View.GONE);
            // Idling long enough for the card's video to end brings back the play button, but it
            // must not complete the module yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals(View.VISIBLE, play.getVisibility());
            assertTrue(done.isEmpty());

            activity.findViewById(ViewIds.ivNext).performClick();
            assertEquals("2/2", page.getText().toString());
            // Moving to the last card posts exactly one completion event, carrying the position
            // given to start.
            assertEquals(1, done.size());
            assertEquals(4, done.get(0).getPosition());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The app goes to the background and back (the surface goes and comes): the video resumes, the next card's starts at 0. */
    @Test
    public void theNextCardsVideoStartsFromTheBeginning() {
        ICanTraceActivity activity = open(ICanTraceActivity.class, h -> ICanTraceActivity.start(h, "5005", 4));
        // videoPlayer is null until the first video is set up, so the check guards against that
        // before asking isPlaying.
        waitUntil(() -> activity.viewDelegate.videoPlayer != null && activity.viewDelegate.videoPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SurfaceView surface = activity.findViewById(ViewIds.surfaceView);
        // Each callback registered on the fake holder is told the surface is gone, as the system
        // does when the app goes to the background.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(surface.getHolder());
        }
        TeacherIsTalkActivityTest.surfaceCreated(surface);
        waitUntil(() -> activity.viewDelegate.videoPlayer.isPlaying());
        // Ten seconds of looper time put the video at 10,000 ms, and after the surface returns it
        // continues from exactly there.
        assertEquals(10_000, activity.viewDelegate.videoPlayer.getCurrentPosition());

        activity.findViewById(ViewIds.ivNext).performClick();
        waitUntil(() -> activity.viewDelegate.videoPlayer.isPlaying());
        // The next card's video starts at 0 rather than at the position the previous card reached.
        assertEquals(0, activity.viewDelegate.videoPlayer.getCurrentPosition());
    }
}
