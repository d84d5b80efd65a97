package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.resource.ViewIds;
import app.study.common.event.ModularCompleteEvent;
import server.StubServer;

/**
 * Tests the story-reading exercise for question 5010 at position 5. A recorded page is scored and
 * can be corrected, turning to the last page posts a completion event, leaving while scoring shows
 * no score, and a denied microphone is reported. The test object subscribes itself on the default
 * EventBus to catch ModularCompleteEvent, but only around the page turn.
 */
public class StoryTimeActivityTest extends ExerciseTest {
    /**
     * Completion events received while registered, in the order they arrive.
     */
    private final List<ModularCompleteEvent> done = new ArrayList<>();

    @Subscribe
    public void onDone(ModularCompleteEvent event) {
        done.add(event);
    }

    @Test
    public void pageRecordingIsScored_correctionShowsTheSyllables_lastPageCompletes() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StoryTimeActivity activity = open(StoryTimeActivity.class, h -> StoryTimeActivity.launch(h, "5010", 5));
        TextView pageNum = activity.viewDelegate.pageNumButton;
        waitUntil(() -> "1/2".equals(pageNum.getText().toString()));

        // Before any recording, the correction button only asks for one.
        activity.findViewById(ViewIds.ivCorrection).performClick();
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        activity.findViewById(ViewIds.btnRecording).performClick();
        // 50400 bytes is 1.05 s at 48000 B/s; this take earns a single star.
        ListenAndRepeatActivityTest.speak(activity.viewDelegate.helper.filePath, 50_400);
        activity.findViewById(ViewIds.btnRecording).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore) != null);
        ImageView stars = ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore);
        assertEquals(DrawableIds.type_10_star_1, shadowOf(stars.getDrawable()).getCreatedFromResId());

        activity.findViewById(ViewIds.ivCorrection).performClick();
        Dialog correction = ShadowDialog.getLatestDialog();
        assertEquals("I see", ((TextView) correction.findViewById(ViewIds.tvRight)).getText().toString());
        assertEquals("a cat", ((TextView) correction.findViewById(ViewIds.tvWrong)).getText().toString());
        correction.findViewById(ViewIds.btnClose).performClick();

        // Registering only around the turn keeps the test object off the shared bus for other
        // tests, and finally unregisters it even if the click throws.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(ViewIds.ivTurnPage).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Page 2 of 2 is reached, and the completion event carries the launch position 5.
        assertEquals("2/2", pageNum.getText().toString());
        assertEquals(5, done.get(0).getPosition());
    }

    /** Leaving while the page's take is scored: the result is still recorded, and no score dialog opens on the closed screen. */
    @Test
    public void leavingDuringScoringShowsNoScore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StoryTimeActivity activity = open(StoryTimeActivity.class, h -> StoryTimeActivity.launch(h, "5010", 5));
        waitUntil(() -> activity.viewDelegate.bookData != null);
        activity.findViewById(ViewIds.btnRecording).performClick();
        ListenAndRepeatActivityTest.speak(activity.viewDelegate.helper.filePath, 50_400);
        activity.findViewById(ViewIds.btnRecording).performClick();
        // leaves once the score is back, before the screen has handled it (the screen deletes its take when it closes)
        long end = System.currentTimeMillis() + 10_000;
        // Polls the real clock for up to 10 s until the result handler holds a message with what
        // 0, which means the score has arrived but is not yet handled. The loop also ends at the
        // time limit.
        while (!activity.resultHandler.hasMessages(0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Destroys the screen at that moment; the server still records the take, but no score
        // dialog appears.
        opened.pause().stop().destroy();
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").size() == 1);
        assertNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore));
    }

    @Test
    public void deniedMicrophoneShowsTheDeniedPermission() {
        StoryTimeActivity activity = open(StoryTimeActivity.class, h -> StoryTimeActivity.launch(h, "5010", 5));
        waitUntil(() -> activity.viewDelegate.bookData != null);
        activity.findViewById(ViewIds.btnRecording).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.RECORD_AUDIO, ShadowToast.getTextOfLatestToast());
        // readyToRecord stays true after the denial.
        assertTrue(activity.readyToRecord);
    }
}
