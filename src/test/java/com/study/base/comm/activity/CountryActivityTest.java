/*
 * Checks the country picker against its data. The list is a flat row list of section headers, each
 * followed by its countries. The side bar maps a touch height to a letter, scrolls the list to
 * that section and shows a hint while pressed. Clicking a country finishes with the pick as the
 * result. The search test types a name and counts the filtered rows, headers included.
 */
package com.study.base.comm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.study.base.country.SideBar;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.study.base.country.CountryInfo;
import app.study.base.country.SectionAdapter;

/** The country picker groups by pinyin initial, jumps by letter and returns the pick. */
public class CountryActivityTest extends AppTest {

    @Test
    public void groupsJumpsAndReturnsPick() {
        // setup runs create, start and resume, so the list is laid out and the layout manager can
        // report visible rows.
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        SectionAdapter<?> adapter = (SectionAdapter<?>) activity.viewDelegate.recyclerView.getAdapter();
        // first section "a" (阿根廷, 澳大利亚 ...), 中国 under "z"
        assertEquals("a", ((SectionAdapter.SectionHeader) adapter.rows.get(0)).letter);
        // getLetterPosition gives a section's header row, so +1 is its first country; it takes an
        // upper-case letter while headers store lower case.
        assertEquals("中国", ((CountryInfo) adapter.rows.get(adapter.getLetterPosition("Z") + 1)).name);
        int m = adapter.getLetterPosition("M");

        SideBar sideBar = activity.viewDelegate.sideBar;
        // "#" is the side bar's last entry, after the letters.
        assertEquals("#", sideBar.letters.get(sideBar.letters.size() - 1));
        // Touches the vertical centre of M's slot, each slot being height divided by the number of
        // entries. Example: with height 540 and 27 entries each slot is 20 px, and M at index 12
        // gives y = 540 * 12.5 / 27 = 250.
        float y = sideBar.getHeight() * (sideBar.letters.indexOf("M") + 0.5f) / sideBar.letters.size();
        long now = SystemClock.uptimeMillis();
        // On the down event the hint is already showing with the letter, before the looper runs.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(View.VISIBLE, activity.viewDelegate.letterHint.getVisibility());
        assertEquals("M", activity.viewDelegate.letterHint.getText().toString());
        // The scroll only happens once the main looper runs, so it is idled before the first
        // visible row is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.viewDelegate.recyclerView.getLayoutManager();
        assertEquals(m, layoutManager.findFirstVisibleItemPosition());
        // Lifting the finger hides the hint with GONE, not INVISIBLE.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, activity.viewDelegate.letterHint.getVisibility());

        // Row m + 1 is the first country under M, which must carry the "+1" code and the name the
        // result bundle returns.
        View row = layoutManager.findViewByPosition(m + 1);
        assertEquals("+1", ((TextView) row.findViewById(app.resource.ViewIds.tv_code)).getText().toString());
        // The click sets RESULT_OK with a "country" bundle extra and finishes the picker.
        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("美国", shadowOf(activity).getResultIntent().getBundleExtra("country").getString("name"));
    }

    @Test
    public void searchFiltersByName() {
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        // The count is read with no looper idle, so setting the text must filter the list at once.
        activity.viewDelegate.searchEdit.setText("中国");
        // 中国, 中国香港, 中国澳门, 中国台湾 under one "z" header
        assertEquals(5, activity.viewDelegate.recyclerView.getAdapter().getItemCount());
    }
}
