/*
 * Plays a teacher video on a SurfaceView that Robolectric gives no surface of its own. The test
 * fires the holder's callbacks as soon as the activity is created and waits for the end time to
 * show the clip's length. It then checks that clicking play pauses the video and that the lock
 * keeps the seek bar hidden. Completion events are collected on EventBus around the whole run.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;
import app.study.common.event.ModularCompleteEvent;

public class TeacherIsTalkActivityTest extends ExerciseTest {
    /**
     * Receives each ModularCompleteEvent while registered; the first one is checked for the
     * position passed to start.
     */
    private final List<ModularCompleteEvent> loaded = new ArrayList<>();

    @Subscribe
    public void onLoaded(ModularCompleteEvent event) {
        loaded.add(event);
    }

    @Test
    public void videoPlays_pauseAndLockControls() {
        EventBus.getDefault().register(this);
        try {
            // The second lambda runs on the created activity, so the surface callbacks fire before
            // playback is awaited.
            TeacherIsTalkActivity activity = open(TeacherIsTalkActivity.class, h -> TeacherIsTalkActivity.start(h, "5038", 10),
                    created -> surfaceCreated(created.findViewById(ViewIds.surfaceView)));
            TextView end = activity.findViewById(ViewIds.endTimeView);
            // The end time reading 01:00 shows the video length has been read before playback is
            // checked.
            waitUntil(() -> "01:00".equals(end.getText().toString()));
            assertTrue(activity.player.isPlaying());
            assertEquals(10, loaded.get(0).getPosition());

            // Clicking the play view while the video plays pauses it.
            activity.findViewById(ViewIds.playView).performClick();
            assertFalse(activity.player.isPlaying());

            View seek = activity.findViewById(ViewIds.llSeekView);
            CheckBox lock = activity.findViewById(ViewIds.cbLock);
            // Locking hides the seek bar, a tap on the touch area must not bring it back while
            // locked, and unlocking shows it again.
            lock.performClick();
            assertEquals(View.GONE, seek.getVisibility());
            activity.findViewById(ViewIds.rlTouchView).performClick();
            assertEquals(View.GONE, seek.getVisibility());
            lock.performClick();
            assertEquals(View.VISIBLE, seek.getVisibility());
            // opened, inherited from ExerciseTest, is destroyed inside the try while this object
            // is still registered.
            opened.destroy();
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The window's surface appears (Robolectric's SurfaceView has none of its own). */
    static void surfaceCreated(SurfaceView view) {
        // Calls surfaceCreated on every callback registered with the fake holder so far, passing
        // the view's own holder.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
    }
}
