/*
 * Reorders three sentences by dragging one row with synthetic touch events sent to the
 * RecyclerView, then submits. The first submit, before any drag, must give retry, and the dragged
 * order must give success. A second test loads an id with no content and checks that submitting
 * shows no dialog.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;

public class SequenceOfEventsActivityTest extends ExerciseTest {

    @Test
    public void shuffledOrderGivesRetry_orderDraggedByTheHandleSucceeds() {
        SequenceOfEventsActivity activity = open(SequenceOfEventsActivity.class, h -> SequenceOfEventsActivity.start(h, "5035", 12));
        RecyclerView list = activity.findViewById(ViewIds.mRecyclerView);
        // The drag distances use the row height, so the test waits for layout as well as for three
        // children.
        waitUntil(() -> list.getChildCount() == 3 && list.getChildAt(0).getHeight() > 0);
        assertEquals("I wake up.", sentence(list, 1));

        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertRetry();

        View handle = list.findViewHolderForAdapterPosition(1).itemView;
        // The drag starts at the centre of the row at position 1.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of a third of the row height each carry the finger 4/3 of a row up, past the
        // centre of the row above; with a height of 90, the finger goes to y minus 30, 60, 90 and
        // 120.
        for (int step = 1; step <= 4; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y - step * handle.getHeight() / 3f);
        }
        // Lifting at the last move's point ends the drag, and only then is the looper idled so the
        // move settles.
        touch(list, down, MotionEvent.ACTION_UP, x, y - 4 * handle.getHeight() / 3f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("I wake up.", sentence(list, 0));

        activity.findViewById(ViewIds.btnSubmit).performClick();
        assertPraise(true);
    }

    @Test
    public void unknownModule_submitShowsNoResult() {
        SequenceOfEventsActivity activity = open(SequenceOfEventsActivity.class, h -> SequenceOfEventsActivity.start(h, "9999", 12));
        // The id has no content, so loading ends in the expected toast.
        waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        activity.findViewById(ViewIds.btnSubmit).performClick();
        // assertSame proves submit raised no new dialog, whether or not one existed before.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** No idling mid-drag: the helper's auto-scroll reposts itself every frame while an item is held. */
    static void touch(RecyclerView list, long downTime, int action, float x, float y) {
        // Every event of one gesture shares downTime, while eventTime is the current uptime and
        // meta state is 0.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // The obtained event is returned to the pool once dispatched.
        event.recycle();
    }

    static String sentence(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.tvOption)).getText().toString();
    }
}
