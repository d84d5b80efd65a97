/*
 * Covers the true-or-false exercise three ways: a normal run where each statement has one right
 * side, a test-mode run reached through an ARouter route, and a module whose statement list is
 * emptied in the stub data. Feedback is checked with assertRetry and assertPraise from
 * ExerciseTest. The empty case checks that nothing changes and no dialog appears.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.resource.ViewIds;
import server.StubServer;

public class TrueOrFalseActivityTest extends ExerciseTest {

    @Test
    public void wrongSideGivesRetry_rightSideGivesPraise_lastRightSucceeds() {
        TrueOrFalseActivity activity = open(TrueOrFalseActivity.class, h -> TrueOrFalseActivity.start(h, "5020", 0, 4));
        TextView statement = activity.findViewById(ViewIds.tvTopicTitle);
        waitUntil(() -> "It is an apple.".equals(statement.getText().toString()));

        // The first statement is true, so the error side gives retry and the correct side gives
        // praise.
        activity.findViewById(ViewIds.ivError).performClick();
        assertRetry();
        activity.findViewById(ViewIds.ivCorrect).performClick();
        assertPraise(false);

        activity.findViewById(ViewIds.ivNext).performClick();
        // Next shows the second statement, which is false, so the right answer swaps.
        assertEquals("It is an ant.", statement.getText().toString());
        activity.findViewById(ViewIds.ivCorrect).performClick();
        assertRetry();
        activity.findViewById(ViewIds.ivError).performClick();
        assertPraise(true);
    }

    /** Test mode (route with type 1): joins the game, answers from getTestInfo, no success dialog, leaves on close. */
    @Test
    public void testModeJoinsPlaysAndExitsTheGame() {
        // The route is built with type 1 and navigated; Robolectric records the resulting start,
        // and getNextStartedActivity takes that intent back.
        ARouter.getInstance().build("/asset/activity_true_or_false")
                .withString("modularId", "2105").withInt("type", 1).withInt("position", 0).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the routed intent keeps the extras ARouter put on it.
        ActivityController<TrueOrFalseActivity> controller = Robolectric.buildActivity(TrueOrFalseActivity.class, intent).setup();
        TextView statement = controller.get().findViewById(ViewIds.tvTopicTitle);
        waitUntil(() -> "This is a cat.".equals(statement.getText().toString()));
        // In this mode the test moves to the next statement before answering; the error side then
        // gets assertPraise(false), with no success dialog expected.
        controller.get().findViewById(ViewIds.ivNext).performClick();
        controller.get().findViewById(ViewIds.ivError).performClick();
        assertPraise(false);

        // Pausing, stopping and destroying the controller runs the exit path, after which a study
        // log entry for 2105 must reach the stub server.
        controller.pause().stop().destroy();
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("study_logs").toString().contains("\"id\":\"2105\""));
    }

    @Test
    public void noStatements_arrowsAndAnswersChangeNothing() {
        // Replaces the module's option array with an empty one in the stub data before the
        // activity loads it.
        StubServer.data().getAsJsonObject("modules").getAsJsonObject("5020").getAsJsonObject("data").add("option", new JsonArray());
        TrueOrFalseActivity activity = open(TrueOrFalseActivity.class, h -> TrueOrFalseActivity.start(h, "5020", 0, 4));
        TextView title = activity.findViewById(ViewIds.tvTitle);
        // The title shows once the data has arrived, so by then the empty list has been read.
        waitUntil(() -> "True or False".equals(title.getText().toString()));
        TextView statement = activity.findViewById(ViewIds.tvTopicTitle), page = activity.findViewById(ViewIds.tvPage);
        // Statement and page text are joined into one string so a single comparison covers both.
        String shown = statement.getText() + "|" + page.getText();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Both arrows and both answers are tried; with no statements, none of them may change the
        // text or raise a dialog.
        for (int tapped : new int[]{ViewIds.ivNext, ViewIds.ivPrevious, ViewIds.ivCorrect, ViewIds.ivError}) {
            activity.findViewById(tapped).performClick();
        }
        assertEquals(shown, statement.getText() + "|" + page.getText());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
