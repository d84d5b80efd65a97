/*
 * Checks the common video player along both of its start paths: opened for a result with a URL and
 * a start position, and opened without a URL so that it plays the server's video. open builds the
 * activity step by step, so the surface view's surface can be reported created right after
 * onCreate and before start and resume, as on a device. It then waits until playback runs and the
 * end time shows one minute. touch sends single synthetic events at a fixed y, which lets drags
 * and taps on the touch view be scripted.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import server.StubServer;

public class CommVideoPlayActivityTest extends AppTest {

    /** Opens the player from the intent the app started, its window's surface appearing as on a device. */
    static CommVideoPlayActivity open(Intent intent) {
        ActivityController<CommVideoPlayActivity> controller = Robolectric.buildActivity(CommVideoPlayActivity.class, intent).create();
        TeacherIsTalkActivityTest.surfaceCreated(controller.get().viewDelegate.surfaceView);
        CommVideoPlayActivity activity = controller.start().postCreate(null).resume().visible().get();
        // The end time of 01:00 shows that the player has learned the clip's duration, so
        // positions and the seek bar can be read after this point.
        waitUntil(() -> activity.mediaPlayer.isPlaying() && "01:00".equals(activity.viewDelegate.endTimeView.getText().toString()));
        return activity;
    }

    static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime and y stays at 100, so only x differs
        // between the events of one gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100, 0));
    }

    /** Opened by the episode player with its URL and position, it plays from there, a drag seeks, and back returns the position. */
    @Test
    public void playsThePassedUrlAndReturnsThePosition() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = StubServer.baseUrl() + "media/ep3101.mp4";
        // Navigating with a request code makes the host start the player for a result, which is
        // what lets the returned position be read back at the end.
        ARouter.getInstance().build("/asset/activity_comm_video_play").withString("videoUrl", url)
                .withLong("cPos", 12_000).withInt("type", 1).navigation(host, 10086);
        CommVideoPlayActivity activity = open(shadowOf(host).getNextStartedActivityForResult().intent);
        assertEquals(url, activity.videoUrl);
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 12_000);

        // The progress timer brings the bar to the player's position; then it is stopped, so that
        // its thread can't overwrite the drag.
        waitUntil(() -> activity.viewDelegate.seekBar.getProgress() >= 12_000);
        // The cancel runs as a task on the timer's own thread, and the latch holds the test until
        // it has run, so no progress update can still be pending when the drag starts.
        CountDownLatch stopped = new CountDownLatch(1);
        activity.progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.progressTimer.cancel();
                stopped.countDown();
            }
        }, 0);
        stopped.await();
        int before = activity.viewDelegate.seekBar.getProgress();
        View touchView = activity.viewDelegate.rlTouchView;
        touch(touchView, MotionEvent.ACTION_DOWN, 100);
        touch(touchView, MotionEvent.ACTION_MOVE, 300);
        // A move from x 100 to x 300, that is 200 pixels, is expected to put the bar exactly 1000
        // ms past where the timer left it.
        assertEquals(before + 1000, activity.viewDelegate.seekBar.getProgress());
        touch(touchView, MotionEvent.ACTION_UP, 300);
        // Lifting the finger commits the dragged value as savedPosition, and that value is what
        // the result carries back.
        assertEquals(before + 1000, activity.savedPosition);

        activity.viewDelegate.backView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result uses the same cPos key that the caller passed in, now holding the position
        // after the drag.
        assertEquals(before + 1000, shadowOf(activity).getResultIntent().getLongExtra("cPos", 0));
    }

    /** Without a URL it plays the server's video (getVideo); a double tap pauses, a single tap goes back. */
    @Test
    public void withoutUrlPlaysTheServersVideo() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An empty URL makes the player fall back to the server's video, whose address is built on
        // the stub server's base URL.
        CommVideoPlayActivity.launch(host, "", 0);
        CommVideoPlayActivity activity = open(shadowOf(host).getNextStartedActivity());
        assertEquals(StubServer.baseUrl() + "media/tutorial.mp4", activity.videoUrl);

        View touchView = activity.viewDelegate.rlTouchView;
        // Two taps in a row count as a double tap and pause playback. The 300 ms idle lets any
        // pending single-tap action run, and that must not close the screen.
        for (int i = 0; i < 2; i++) {
            touch(touchView, MotionEvent.ACTION_DOWN, 100);
            touch(touchView, MotionEvent.ACTION_UP, 100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(activity.isFinishing());

        // A lone tap with no second one within the 300 ms counts as a single tap and finishes the
        // activity.
        touch(touchView, MotionEvent.ACTION_DOWN, 100);
        touch(touchView, MotionEvent.ACTION_UP, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }
}
