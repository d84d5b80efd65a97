/*
 * Tests the e-book page for item 2102. Chapters load from the stub server and turn either by an
 * upward swipe on flipView or, with auto turn on, when a chapter's audio ends. The favourite and
 * the study log end up stored on the server. Each test calls playableMedia, signs in, opens the
 * activity through setup() and waits for chapters before acting.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.study.asset.activity.CourseTestSupport;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;
import server.StubServer;

public class EBookLearningActivityTest extends AppTest {
    static final String PHONE = "13900000030";

    static ActivityController<EBookLearningActivity> open() {
        // The id extra selects item 2102; the server keeps its favourite as "3:2102".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EBookLearningActivity.class).putExtra("id", "2102");
        return Robolectric.buildActivity(EBookLearningActivity.class, intent).setup();
    }

    /** A finger swiping up the flip view: the next chapter. */
    static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Down at y 300, move to 200, up at 50: a 250 px upward drag over 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    /** Chapters turn (by a swipe and by auto turn), and the favourite is stored on the server and shown next time. */
    @Test
    public void pagesTurnAndFavouriteIsStored() {
        CourseTestSupport.playableMedia();
        AppTest.signIn(PHONE);
        ActivityController<EBookLearningActivity> controller = open();
        EBookLearningActivity activity = controller.get();
        waitUntil(() -> activity.viewDelegate.chapters != null);
        assertEquals("The cat", activity.viewDelegate.titleText.getText().toString());
        assertEquals("1/2", activity.viewDelegate.pageNumButton.getText().toString());
        assertEquals("This is a cat.", ((TextView) activity.viewDelegate.contentFlipper.getChildAt(0)).getText().toString());
        // Opening the book registers a join for 2102 on the server without any click.
        waitUntil(() -> StubServer.user(PHONE).getAsJsonObject("joins").has("2102"));

        swipeUp(activity.viewDelegate.flipView);
        // chapterIndex goes from 0 to 1, and the title and page number follow it.
        waitUntil(() -> activity.viewDelegate.chapterIndex == 1);
        assertEquals("The hat", activity.viewDelegate.titleText.getText().toString());
        assertEquals("2/2", activity.viewDelegate.pageNumButton.getText().toString());

        activity.findViewById(ViewIds.ivCollect).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.viewDelegate.collectState);
        assertTrue(StubServer.user(PHONE).getAsJsonArray("collects").toString().contains("3:2102"));
        // Tearing the activity down sends the study log, and exactly one entry is expected.
        controller.pause().stop().destroy();
        waitUntil(() -> StubServer.user(PHONE).getAsJsonArray("study_logs").size() == 1);

        // A fresh activity reads the favourite back from the server, so collectState is 1 on load.
        EBookLearningActivity again = open().get();
        waitUntil(() -> again.viewDelegate.chapters != null);
        assertEquals(1, again.viewDelegate.collectState);
    }

    @Test
    public void autoTurnFlipsToTheNextChapterWhenTheLastPageIsRead() {
        CourseTestSupport.playableMedia();
        AppTest.signIn(PHONE);
        EBookLearningActivity activity = open().get();
        waitUntil(() -> activity.viewDelegate.chapters != null);
        activity.findViewById(ViewIds.ivTurnPage).performClick();
        // ivTurnPage switches autoTurn on.
        assertTrue(activity.viewDelegate.autoTurn);
        // The chapter's audio is set up on a thread of its own, its listeners after prepareAsync, so
        // a quick prepare can pass unheard; once that thread is done, the play button starts it.
        waitUntil(() -> activity.viewDelegate.mediaPlayer != null && shadowOf(activity.viewDelegate.mediaPlayer).getOnCompletionListener() != null);
        activity.findViewById(ViewIds.ivPlay).performClick();
        waitUntil(() -> activity.viewDelegate.mediaPlayer.isPlaying());
        // Two seconds of main-looper time let the playing chapter audio finish, and with autoTurn
        // on that moves to chapter 1.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        waitUntil(() -> activity.viewDelegate.chapterIndex == 1);
        assertEquals("The hat", activity.viewDelegate.titleText.getText().toString());
    }
}
