/*
 * Base for the exercise screen tests. Before each test it makes media playable, stores the
 * feedback clips, signs the user in and builds a plain host activity. open calls an exercise's own
 * start method with that host, checks that the started intent targets the expected activity, and
 * brings that activity up to visible, keeping its controller in opened. The static helpers read
 * the latest dialog to check praise, retry and success, and click the previous and next arrows.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.study.test.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.resource.ViewIds;

/** An exercise opened as BookInfoListActivity opens it (its start method), by a signed-in child whose feedback clips are stored. */
public abstract class ExerciseTest extends AppTest {
    /**
     * The feedback checks only test membership in these lists, so any word from the list passes.
     */
    static final List<String> PRAISE = Arrays.asList("Amazing", "Bingo", "Good", "Nice", "Cheer up", "Perfect");
    static final List<String> RETRY = Arrays.asList("Keep trying", "One more time", "Try again");

    AppCompatActivity host;
    ActivityController<?> opened;

    @Before
    public void child() {
        CourseTestSupport.playableMedia();
        CourseTestSupport.feedbackAudio();
        CourseTestSupport.signIn();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    <T extends Activity> T open(Class<T> type, Consumer<AppCompatActivity> start) {
        return open(type, start, created -> { });
    }

    /** created runs right after onCreate (e.g. the window's surface appearing), before the screen resumes. */
    <T extends Activity> T open(Class<T> type, Consumer<AppCompatActivity> start, Consumer<T> created) {
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // create is kept apart from the later lifecycle steps so that created can act in between,
        // for example to report a surface before the screen starts.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        created.accept(controller.get());
        opened = controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    static String feedbackWord() {
        TextView content = ShadowDialog.getLatestDialog().findViewById(ViewIds.tvContent);
        // Gives null when the latest dialog has no tvContent view, and the membership checks then
        // fail with null as their message.
        return content == null ? null : content.getText().toString();
    }

    public static void assertRetry() {
        // The feedback word also serves as the failure message, so a failed check shows what the
        // dialog said.
        assertTrue(feedbackWord(), RETRY.contains(feedbackWord()));
    }

    /** Praise (no way on) or, when last, the success dialog with back-to-list / next-module. */
    public static void assertPraise(boolean success) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(feedbackWord(), PRAISE.contains(feedbackWord()));
        // With success, rlNext must be visible; with plain praise it must not be.
        assertEquals(success, dialog.findViewById(ViewIds.rlNext).getVisibility() == View.VISIBLE);
    }

    /** On item 1 of 2: next shows previous and hides next, previous hides previous and shows next again. */
    static void assertArrowsTurnBothWays(Activity activity) {
        // The screen must start on the first of two items, and the two clicks bring it back there.
        View previous = activity.findViewById(ViewIds.ivPrevious), next = activity.findViewById(ViewIds.ivNext);
        next.performClick();
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE), Arrays.asList(previous.getVisibility(), next.getVisibility()));
        previous.performClick();
        assertEquals(Arrays.asList(View.INVISIBLE, View.VISIBLE), Arrays.asList(previous.getVisibility(), next.getVisibility()));
    }
}
