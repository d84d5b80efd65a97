/*
 * Opens the course list through its route while signed in as the second test user. It checks that
 * the list shows the server's courses and stores the feedback audio. It also checks that a
 * course's button opens its details and that the tutorial icon opens the video player. ARouter
 * starts the activity from the application, so the started intent is read from the application's
 * shadow and then built with Robolectric.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.study.base.store.TokenStore;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resource.ViewIds;

public class HongHJActivityTest extends AppTest {

    /** The home tab's course route opens the list; it shows the server's courses; a tap opens the details. */
    @Test
    public void courseListShowsTheServersCoursesAndATapOpensDetails() {
        AppTest.signIn(CourseTestSupport.NEW_PHONE);
        ARouter.getInstance().build("/mine/activity_honghj").navigation();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HongHJActivity.class.getName(), opened.getComponent().getClassName());

        HongHJActivity activity = Robolectric.buildActivity(HongHJActivity.class, opened).setup().get();
        View root = activity.getWindow().getDecorView();
        // The course titles arrive asynchronously, so the first is waited for before the rest are
        // checked.
        waitUntil(() -> ViewFinder.shows(root, "Reading Club"));
        assertTrue(ViewFinder.shows(root, "Starter English"));
        // Only the length of tvDay is checked: it must hold exactly two characters.
        assertEquals(2, ((TextView) activity.findViewById(ViewIds.tvDay)).getText().length());
        // Opening the list has stored the feedback audio that the exercise screens use.
        assertNotNull(TokenStore.getAudio());

        RecyclerView list = activity.findViewById(ViewIds.mCourseRecyclerView);
        // The button inside the first row, not the row itself, starts the details with that
        // course's id.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.btnToLearn).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialsInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("courseId"));

        activity.findViewById(ViewIds.ivTutorials).performClick();
        // The tutorial icon opens the common video player.
        assertEquals(CommVideoPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
