/*
 * Opens the book type 7 video screen and checks that its video plays with a tip dialog and follows
 * the activity lifecycle: pausing the activity pauses the video, and resuming plays it again.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.salient.artplayer.MediaPlayerManager;

import app.resource.ViewIds;

/** No screen starts book type 7: it is started with the extra its code reads. */
public class BookType7ActivityTest extends ExerciseTest {

    @Test
    public void videoPlaysWithTheTip_pausesWhileAway() {
        // This MediaPlayerManager call takes the application and runs before the activity is
        // built; the player state checked later is read from the same MediaPlayerManager.s()
        // object.
        MediaPlayerManager.s().f(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookType7Activity.class).putExtra("modularId", "5007");
        ActivityController<BookType7Activity> controller = Robolectric.buildActivity(BookType7Activity.class, intent).setup();
        TextView title = controller.get().findViewById(ViewIds.tvTitle);
        // Waiting for both the loaded title and the PLAYING state means the checks below see the
        // screen after its data arrived and the video started.
        waitUntil(() -> "Watch It".equals(title.getText().toString())
                && MediaPlayerManager.s().h() == MediaPlayerManager.PlayerState.PLAYING);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvContent);
        assertEquals("Watch and say the words.", tip.getText().toString());

        controller.pause();
        assertEquals(MediaPlayerManager.PlayerState.PAUSED, MediaPlayerManager.s().h());
        controller.resume();
        assertEquals(MediaPlayerManager.PlayerState.PLAYING, MediaPlayerManager.s().h());
        // The controller is taken through pause, stop and destroy in that order, as a device would
        // tear the screen down.
        controller.pause().stop().destroy();
    }
}
