/*
 * Checks that the teacher-talk video screen loads its title, registers a join on the server when
 * opened, and sends one study log with the elapsed seconds when the activity is torn down.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

public class TeacherTalkActivityTest extends AppTest {
    /**
     * Every server record in this test is read under this user.
     */
    static final String PHONE = "13900000029";

    /** The teacher-talk video is set up with its title, joins the game on open and logs the session on exit. */
    @Test
    public void videoJoinsAndExitsTheGame() {
        AppTest.signIn(PHONE);
        // The screen takes its video id from the "teacherTalkId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherTalkActivity.class).putExtra("teacherTalkId", "1102");
        ActivityController<TeacherTalkActivity> controller = Robolectric.buildActivity(TeacherTalkActivity.class, intent).setup();
        TeacherTalkActivity activity = controller.get();
        // contentEquals compares against the CharSequence from getText without converting it.
        waitUntil(() -> "Teacher talks about A".contentEquals(activity.viewDelegate.titleView.getText()));
        // Joins are kept as an object keyed by video id, so has("1102") shows the join reached the
        // server.
        waitUntil(() -> StubServer.user(PHONE).getAsJsonObject("joins").has("1102"));

        // The session log is sent during teardown, so the full pause, stop and destroy sequence is
        // needed before it can appear.
        controller.pause().stop().destroy();
        waitUntil(() -> StubServer.user(PHONE).getAsJsonArray("study_logs").size() == 1);
        JsonArray logs = StubServer.user(PHONE).getAsJsonArray("study_logs");
        assertEquals("1102", logs.get(0).getAsJsonObject().get("id").getAsString());
        // Only a lower bound is checked, because the measured seconds depend on how long the test
        // ran.
        assertTrue(logs.get(0).getAsJsonObject().get("seconds").getAsInt() >= 1);
    }
}
