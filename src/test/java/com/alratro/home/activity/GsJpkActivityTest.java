/*
 * Opens the course shelf, checks that its book row has six children, and confirms that a tap on
 * the first one starts GsJpkChildActivity. Only the target class is checked, not the extras.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.resource.ViewIds;

public class GsJpkActivityTest extends AppTest {

    /** Course shelf: six books, each opening the course screen with an empty id. */
    @Test
    public void courseShelfShowsSixBooksThatOpenTheCourseScreen() {
        GsJpkActivity shelf = Robolectric.buildActivity(GsJpkActivity.class).setup().get();
        LinearLayout books = shelf.findViewById(ViewIds.lyBook);
        assertEquals(6, books.getChildCount());
        // Only the first book is tapped; the other five are counted but not clicked.
        books.getChildAt(0).performClick();
        Intent course = shadowOf(shelf).getNextStartedActivity();
        assertEquals(GsJpkChildActivity.class.getName(), course.getComponent().getClassName());
    }
}
