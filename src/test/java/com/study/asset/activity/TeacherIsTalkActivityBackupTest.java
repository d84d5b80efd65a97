/*
 * Starts the backup video player directly with the modularId and position extras and waits for
 * playback. It then checks that a ModularCompleteEvent carrying that position was posted and that
 * the control panel's left button closes the screen.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.salient.artplayer.MediaPlayerManager;

import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;
import app.study.common.event.ModularCompleteEvent;

/** No screen starts the backup player: it is started with the extras its code reads. */
public class TeacherIsTalkActivityBackupTest extends ExerciseTest {
    /**
     * Collects events only while this test object is registered.
     */
    private final List<ModularCompleteEvent> done = new ArrayList<>();

    @Subscribe
    public void onDone(ModularCompleteEvent event) {
        done.add(event);
    }

    @Test
    public void videoPlaysWithItsPanel_andTheModuleCountsAsDone() {
        // Called with the application before the activity is built; h() is later polled for
        // PLAYING.
        MediaPlayerManager.s().f(RuntimeEnvironment.getApplication());
        // Registration comes before the activity is built, so an event posted while it starts up
        // is not missed.
        EventBus.getDefault().register(this);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherIsTalkActivityBackup.class)
                    .putExtra("modularId", "5038").putExtra("position", 6);
            TeacherIsTalkActivityBackup activity = Robolectric.buildActivity(TeacherIsTalkActivityBackup.class, intent).setup().get();
            waitUntil(() -> MediaPlayerManager.s().h() == MediaPlayerManager.PlayerState.PLAYING);
            // 6 is the position extra put on the intent.
            assertEquals(6, done.get(0).getPosition());

            activity.viewDelegate.controlPanel.findViewById(ViewIds.ivLeft).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Unregistering in finally keeps this object off the shared default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
