/*
 * Opens the FAQ screen and checks that its ExpandableLayout answers behave like an accordion,
 * where expanding one row collapses the row that was open. After each click the main looper is
 * idled by a second, so posted work such as the expand and collapse has run before sizes and
 * states are read.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.study.base.widget.expandablelayout.ExpandableLayout;
import com.study.test.AppTest;

import org.junit.Test;

import java.time.Duration;

import common.module.mine.R;

public class ParentInteractionActivityTest extends AppTest {

    /** The FAQ answers open one at a time. */
    @Test
    public void answersOpenOneAtATime() {
        ParentInteractionActivity activity = AppTest.open(ParentInteractionActivity.class);
        // Both rows must be bound before views can be taken from them.
        waitUntil(() -> activity.viewDelegate.interactions.size() == 2);
        View first = AppTest.row(activity.viewDelegate.mRecyclerView, 0);
        View second = AppTest.row(activity.viewDelegate.mRecyclerView, 1);
        assertFalse(answer(first).isExpanded());

        first.findViewById(R.id.expand_button).performClick();
        // The height check below relies on this idle having run the posted expand steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(answer(first).isExpanded());
        assertTrue(answer(first).getHeight() > 0);

        second.findViewById(R.id.expand_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No click touched the first row here; opening the second row is what closed it.
        assertFalse(answer(first).isExpanded());
        assertTrue(answer(second).isExpanded());
    }

    private static ExpandableLayout answer(View row) {
        return row.findViewById(R.id.expandable_layout);
    }
}
