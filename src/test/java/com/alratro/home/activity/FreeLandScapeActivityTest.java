/*
 * Checks the free shelf's fixed row of books. A book tap starts AudioActivity with an empty series
 * id, and that screen then shows an error toast and an empty list. The shelf's back button
 * finishes it.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;

public class FreeLandScapeActivityTest extends AppTest {

    /** Free shelf: five books, each opening the audio screen with no series, which the server does not know. */
    @Test
    public void freeShelfShowsFiveBooksThatOpenTheAudioScreen() {
        FreeLandScapeActivity shelf = Robolectric.buildActivity(FreeLandScapeActivity.class).setup().get();
        LinearLayout books = shelf.findViewById(ViewIds.lyBook);
        assertEquals(5, books.getChildCount());
        // Index 4 is the last of the five children, so the end of the row is covered.
        books.getChildAt(4).performClick();
        Intent audio = shadowOf(shelf).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("", audio.getStringExtra("series_id"));

        // The empty series id is passed unchanged into AudioActivity. Its load is awaited through
        // the toast rather than a list size, since the list stays at zero.
        AudioActivity player = Robolectric.buildActivity(AudioActivity.class, audio).setup().get();
        waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, player.viewDelegate.adapter.getData().size());

        // Back is checked on the shelf, which is still alive after starting the audio screen.
        shelf.findViewById(ViewIds.btnBack).performClick();
        assertEquals(true, shelf.isFinishing());
    }
}
