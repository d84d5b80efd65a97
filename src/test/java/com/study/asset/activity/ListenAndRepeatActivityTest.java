package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

import app.res.DrawableIds;
import app.resource.ViewIds;
import server.StubServer;

/**
 * Tests the listen-and-repeat exercise for question 5009 at position 3. It covers the word "apple"
 * and its translation, scoring of a recorded take, what happens with no take or a silent one,
 * leaving while scoring, and a denied microphone. Takes are faked by speak, which the other
 * exercise tests reuse, and its byte count sets the take's length.
 */
public class ListenAndRepeatActivityTest extends ExerciseTest {

    @Test
    public void recordingIsUploadedAndScored() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ListenAndRepeatActivity activity = open(ListenAndRepeatActivity.class, h -> ListenAndRepeatActivity.start3(h, "5009", 3));
        TextView word = activity.findViewById(ViewIds.tvEnTitle);
        waitUntil(() -> "apple".equals(word.getText().toString()));
        assertArrowsTurnBothWays(activity);
        // The Chinese title is checked after the translation button is pressed.
        activity.findViewById(ViewIds.btnTranslation).performClick();
        assertEquals("苹果", ((TextView) activity.findViewById(ViewIds.tvCnTitle)).getText().toString());

        activity.findViewById(ViewIds.btnRecord).performClick();
        // 43200 bytes (0.9 s) fits one word, so this take scores three stars.
        speak(activity.viewDelegate.recorder.filePath, 43_200);
        activity.findViewById(ViewIds.btnRecord).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore) != null);
        ImageView stars = ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore);
        assertEquals(DrawableIds.type_10_star_3, shadowOf(stars.getDrawable()).getCreatedFromResId());
        // The server stores the result with the question id and the expected word as standard.
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").size() == 1);
        JsonObject syllables = StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").get(0).getAsJsonObject();
        assertEquals("5009", syllables.get("question_id").getAsString());
        assertEquals("apple", syllables.get("standard").getAsString());
    }

    @Test
    public void noRecordingIsNotUploaded_aSilentOneScoresZeroAndGivesRetry() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ListenAndRepeatActivity activity = open(ListenAndRepeatActivity.class, h -> ListenAndRepeatActivity.start3(h, "5009", 3));
        waitUntil(() -> activity.viewDelegate.items != null);
        // Start and stop with nothing written: there is no upload, only the upload-first toast.
        activity.findViewById(ViewIds.btnRecord).performClick();
        activity.findViewById(ViewIds.btnRecord).performClick();
        assertEquals("请先上传录音", ShadowToast.getTextOfLatestToast());

        activity.findViewById(ViewIds.btnRecord).performClick();
        // 10 bytes is about 0.2 ms of audio. It is still uploaded, scores 0, and the feedback word
        // is one of RETRY.
        speak(activity.viewDelegate.recorder.filePath, 10);
        activity.findViewById(ViewIds.btnRecord).performClick();
        waitUntil(() -> RETRY.contains(feedbackWord()));
        assertEquals(0.0, activity.viewDelegate.checkAudio.getData().getScore(), 0);
    }

    /** Leaving while the take is scored: the result is still recorded, and no score dialog opens on the closed screen. */
    @Test
    public void leavingDuringScoringShowsNoScore() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ListenAndRepeatActivity activity = open(ListenAndRepeatActivity.class, h -> ListenAndRepeatActivity.start3(h, "5009", 3));
        waitUntil(() -> activity.viewDelegate.items != null);
        activity.findViewById(ViewIds.btnRecord).performClick();
        speak(activity.viewDelegate.recorder.filePath, 43_200);
        activity.findViewById(ViewIds.btnRecord).performClick();
        // Destroys the screen right after the stop, while scoring is still pending.
        opened.pause().stop().destroy();
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").size() == 1);
        assertNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore));
    }

    @Test
    public void deniedMicrophoneShowsTheDeniedPermission() {
        // No microphone grant here, so pressing record asks for the permission.
        ListenAndRepeatActivity activity = open(ListenAndRepeatActivity.class, h -> ListenAndRepeatActivity.start3(h, "5009", 3));
        waitUntil(() -> activity.viewDelegate.items != null);
        activity.findViewById(ViewIds.btnRecord).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Reports a denial for the requested permissions; the toast then shows the permission's
        // name, and the recording flag reads true.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.RECORD_AUDIO, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.viewDelegate.recording);
    }

    /** What the microphone writes: bytes at the recorder's 48000 B/s (43200 = 0.9 s, right for one word). */
    static void speak(String path, int bytes) throws IOException {
        // The file is overwritten, not appended, and holds only zero bytes; a count of 0 leaves an
        // empty file.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[bytes]);
        }
    }
}
