package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.res.DrawableIds;
import app.resource.ViewIds;
import server.StubServer;

/**
 * Tests the sentence-repeat exercise for question 5021, opened at position 4 by openFirstPage
 * before each test with the microphone granted. A take is made by pressing record, writing bytes
 * into the recorder's file and pressing record again to stop and upload it. The tests then read
 * the score dialog and the syllables the stub server stored for the user.
 */
public class FunFunFunActivityTest extends ExerciseTest {
    FunFunFunActivity activity;

    @Before
    public void openFirstPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = open(FunFunFunActivity.class, h -> FunFunFunActivity.launch(h, "5021", 4));
        TextView sentence = activity.findViewById(ViewIds.tvTopicTitle);
        waitUntil(() -> "Clap your hands.".equals(sentence.getText().toString()));
    }

    @Test
    public void recordingIsUploadedAndScored() throws IOException {
        assertArrowsTurnBothWays(activity);
        activity.findViewById(ViewIds.btnRecord).performClick();
        // 81600 bytes is 1.7 s at 48000 B/s: 0.5 s plus 0.4 s for each of the sentence's three
        // words. This full take earns three stars.
        ListenAndRepeatActivityTest.speak(activity.viewDelegate.recorder.filePath, 81_600);
        activity.findViewById(ViewIds.btnRecord).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore) != null);
        ImageView stars = ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore);
        assertEquals(DrawableIds.type_10_star_3, shadowOf(stars.getDrawable()).getCreatedFromResId());

        // Scoring also stores one syllables entry carrying the question id and the sentence.
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").size() == 1);
        JsonObject syllables = StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").get(0).getAsJsonObject();
        assertEquals("5021", syllables.get("question_id").getAsString());
        assertEquals("Clap your hands.", syllables.get("words").getAsString());
    }

    @Test
    public void leavingDuringScoringShowsNoScore() throws IOException {
        activity.findViewById(ViewIds.btnRecord).performClick();
        ListenAndRepeatActivityTest.speak(activity.viewDelegate.recorder.filePath, 81_600);
        activity.findViewById(ViewIds.btnRecord).performClick();
        // Tears the screen down while the upload is still out; the server still receives the take,
        // but no score image is shown.
        opened.pause().stop().destroy();
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("syllables").size() == 1);
        assertNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore));
    }

    @Test
    public void silentTakeShowsTheServersMessage() throws IOException {
        activity.findViewById(ViewIds.btnRecord).performClick();
        // An empty take gives the upload-first toast instead of a score.
        ListenAndRepeatActivityTest.speak(activity.viewDelegate.recorder.filePath, 0);
        activity.findViewById(ViewIds.btnRecord).performClick();
        waitUntil(() -> "请先上传录音".equals(ShadowToast.getTextOfLatestToast()));
    }
}
