/*
 * Answers the choose exercise along two paths: opened by its start method as from the book list,
 * and opened through its route in test mode. On the first path a wrong option gives retry, a right
 * one gives praise and fills the blank, and a right answer on the last item gives success. In test
 * mode the items come from the test data. Closing the screen leaves the game, which shows up as a
 * study log on the stub server.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.resource.ViewIds;
import server.StubServer;

public class ICanChooseActivityTest extends ExerciseTest {

    @Test
    public void wrongGivesRetry_rightGivesPraise_lastRightGivesSuccess() {
        ICanChooseActivity activity = open(ICanChooseActivity.class, h -> ICanChooseActivity.launch(h, "5011", 0, 5));
        LinearLayout options = activity.findViewById(ViewIds.lyOption);
        waitUntil(() -> options.getChildCount() == 2);
        TextView topic = activity.findViewById(ViewIds.tvTopicTitle);
        // The blank is shown until a right option is picked.
        assertEquals("an ___", topic.getText().toString());
        assertArrowsTurnBothWays(activity);

        options.getChildAt(1).performClick();
        assertRetry();
        options.getChildAt(0).performClick();
        assertPraise(false);
        // The right option fills the blank in the topic text.
        assertEquals("an apple", topic.getText().toString());

        activity.findViewById(ViewIds.ivNext).performClick();
        // The page label confirms that the next arrow reached the second of two items.
        assertEquals("2/2", ((TextView) activity.findViewById(ViewIds.tvPage)).getText().toString());
        options.getChildAt(1).performClick();
        assertPraise(true);
    }

    /** Test mode (route with type 1): joins the game, answers from getTestInfo, leaves the game on close. */
    @Test
    public void testModeJoinsPlaysAndExitsTheGame() {
        ARouter.getInstance().build("/asset/activity_i_can_choose")
                .withString("modularId", "2104").withInt("type", 1).withInt("position", 0).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ICanChooseActivity> controller = Robolectric.buildActivity(ICanChooseActivity.class, intent).setup();
        LinearLayout options = controller.get().findViewById(ViewIds.lyOption);
        waitUntil(() -> options.getChildCount() == 2);
        controller.get().findViewById(ViewIds.ivNext).performClick();
        // On the second test item option 1 is right; praise without success means this is not the
        // finishing answer.
        options.getChildAt(1).performClick();
        assertPraise(false);

        // Destroying the activity leaves the game, and the study log reaches the server only
        // afterwards, so it is waited for.
        controller.pause().stop().destroy();
        waitUntil(() -> StubServer.user(CourseTestSupport.PHONE).getAsJsonArray("study_logs").toString().contains("\"id\":\"2104\""));
    }
}
