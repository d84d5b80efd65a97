/*
 * Drives the book type 10 screen through its follow-along recording, its plain playback mode and a
 * refused microphone permission. start builds the activity from an intent carrying the modularId
 * extra and waits for the loaded title, so both tests click only once the content is in place.
 * Both tests rely on ExerciseTest having made media playable and stored the feedback clips. The
 * first test grants RECORD_AUDIO before start; the second leaves it ungranted, so the record
 * button has to ask for it.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.study.asset.ui.BookType10View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.resource.ViewIds;

/** No screen starts book type 10: it is started with the extra its code reads. */
public class BookType10ActivityTest extends ExerciseTest {

    static BookType10Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookType10Activity.class).putExtra("modularId", "5010");
        BookType10Activity activity = Robolectric.buildActivity(BookType10Activity.class, intent).setup().get();
        // The title only shows this text once the module's data has loaded, so waiting on it keeps
        // later clicks from racing the load.
        waitUntil(() -> "Story Time".equals(((TextView) activity.findViewById(ViewIds.tvTitle)).getText().toString()));
        return activity;
    }

    @Test
    public void readAlong_recordAndPlayBackOwnVoice_pointRead() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        BookType10Activity activity = start();
        BookType10View book = activity.viewDelegate;

        activity.findViewById(ViewIds.btnFollowMode).performClick();
        assertEquals(View.VISIBLE, book.lyContent.getVisibility());
        assertTrue(book.player.isPlaying());
        book.btnRecord.performClick();
        assertFalse(book.recordReset);
        // The recorder's file is filled between the two record clicks, so the second click stops a
        // real take whose path is then checked.
        ListenAndRepeatActivityTest.speak(book.recorder.filePath, 50_000);
        book.btnRecord.performClick();
        assertTrue(book.recordReset);
        assertNotNull(book.recorder.getFilePath());
        // playableMedia makes every clip last one second, so two seconds of looper time are enough
        // for the own-voice playback to end and playbackReset to turn true.
        book.btnPlayRecord.performClick();
        assertFalse(book.playbackReset);
        CardGameActivityTest.later(2);
        assertTrue(book.playbackReset);

        // Back from a mode returns to the mode selection instead of closing, which is why two back
        // clicks are needed at the end to finish the activity.
        activity.findViewById(ViewIds.ivBack).performClick();
        assertEquals(View.VISIBLE, book.lyModelSelect.getVisibility());
        activity.findViewById(ViewIds.btnPlayMode).performClick();
        assertTrue(book.player.isPlaying());
        // assertArrowsTurnBothWays leaves the book on its first page, so a single next click
        // reaches the last of two pages.
        assertArrowsTurnBothWays(activity);
        book.ivNext.performClick();
        assertEquals("2/2", book.tvPage.getText().toString());
        activity.findViewById(ViewIds.ivBack).performClick();
        activity.findViewById(ViewIds.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedMicrophoneShowsTheDeniedPermission() {
        // RECORD_AUDIO is not granted here, so the record click makes the activity request it, and
        // the request is read back from the shadow.
        BookType10Activity activity = start();
        activity.findViewById(ViewIds.btnFollowMode).performClick();
        activity.viewDelegate.btnRecord.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denied result is fed straight into the activity's handler; the test expects the
        // permission name as the toast and recording left in its reset state.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.RECORD_AUDIO, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.viewDelegate.recordReset);
    }
}
