/*
 * Opens the course detail screen for course 1 as a new user and checks what the stub data puts on
 * it: the price, the buyers and their avatars, the redeem button and the three tabs. It also
 * checks the texts inside the catalogue, intro and notes fragments. Clicks are verified through
 * the intents Robolectric records instead of starting activities.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resource.ViewIds;

public class TutorialsInfoActivityTest extends AppTest {

    /**
     * Shared by all tests: builds the screen for a course id and polls until the price text is
     * non-empty, which marks the course data as loaded.
     */
    static TutorialsInfoActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialsInfoActivity.class);
        intent.putExtra("courseId", courseId);
        TutorialsInfoActivity activity = Robolectric.buildActivity(TutorialsInfoActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) activity.findViewById(ViewIds.tvPrice)).getText().length() > 0);
        return activity;
    }

    /** Price, buyers, the three tabs; a catalogue item opens its lesson. */
    @Test
    public void detailsShowPriceBuyersAndTabs_catalogueItemOpensItsLesson() {
        // Every test signs in as CourseTestSupport.NEW_PHONE before opening the screen.
        AppTest.signIn(CourseTestSupport.NEW_PHONE);
        TutorialsInfoActivity activity = open("1");
        // The decor view holds every fragment's views, so text searches reach all the tabs.
        View root = activity.getWindow().getDecorView();
        assertEquals("￥199.00", ((TextView) activity.findViewById(ViewIds.tvPrice)).getText().toString());
        assertEquals("等2人购买", ((TextView) activity.findViewById(ViewIds.tvCount)).getText().toString());
        // The avatar row holds one child per buyer, matching the 2 in the count text.
        assertEquals(2, ((LinearLayout) activity.findViewById(ViewIds.lyUser)).getChildCount());
        assertEquals("输入兑换码听课", ((TextView) activity.findViewById(ViewIds.tvRedemptionCode)).getText().toString());
        for (String tab : new String[]{"课程目录", "课程详情", "购买须知"}) {
            // The tab name is used as the assertion message, so a failure names the missing tab.
            assertTrue(tab, ViewFinder.shows(root, tab));
        }
        assertTrue(ViewFinder.shows(root, "Letters"));
        assertTrue(ViewFinder.shows(root, "免费体验"));

        RecyclerView catalogue = activity.catalogFragment.viewDelegate.recyclerView;
        // The first catalogue row's button opens its lesson; Robolectric only records the start.
        catalogue.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.btnFree).performClick();
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookInfoListActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson intent carries the book id from the catalogue data.
        assertEquals("101", lesson.getStringExtra("bookId"));
    }

    /** Not redeemed: the button opens the redeem screen for this course (the lock stays). */
    @Test
    public void notRedeemed_buttonOpensRedeemCode() {
        AppTest.signIn(CourseTestSupport.NEW_PHONE);
        TutorialsInfoActivity activity = open("1");
        // The redeem button is clicked while the course is not yet redeemed.
        activity.findViewById(ViewIds.tvRedemptionCode).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedeemCodeActivity.class.getName(), next.getComponent().getClassName());
        // The id extra is the course id given to open.
        assertEquals("1", next.getStringExtra("id"));
    }

    /** The notes and the intro reach their tabs. */
    @Test
    public void introAndNotesTabsHoldTheCourseTexts() {
        AppTest.signIn(CourseTestSupport.NEW_PHONE);
        TutorialsInfoActivity activity = open("1");
        // Reads the fragments' views directly through their delegates; the notes must match
        // exactly, while the intro need only contain the expected text.
        assertEquals("Unlock with a redeem code from the course card.", activity.purchaseFragment.viewDelegate.notesView.getText().toString());
        assertTrue(activity.detailFragment.viewDelegate.infoText.getText().toString().contains("Twelve-step lessons for beginners."));
    }
}
