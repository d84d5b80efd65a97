/*
 * Opens the course catalogue from a signed-in buyer's course details and also directly by course
 * id, and checks what its two term tabs list. Content arrives asynchronously, so each check first
 * waits until ViewFinder finds the expected text in the window's view tree. Only after that does
 * it assert which text must be absent.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resource.ViewIds;

public class CourseCatalogueActivityTest extends AppTest {

    /**
     * Builds the catalogue straight from a courseId extra, without passing through the details
     * screen.
     */
    private static CourseCatalogueActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseCatalogueActivity.class);
        intent.putExtra("courseId", courseId);
        return Robolectric.buildActivity(CourseCatalogueActivity.class, intent).setup().get();
    }

    /** A buyer's "去学习" opens the catalogue; each tab lists its term; an item opens its lesson. */
    @Test
    public void buyerOpensTheCatalogue_tabsListTheirItems() {
        CourseTestSupport.signIn();
        TutorialsInfoActivity details = TutorialsInfoActivityTest.open("1");
        // The label confirms that the details screen offers the owned-course action before that
        // action is clicked.
        assertEquals("去学习", ((TextView) details.findViewById(ViewIds.tvRedemptionCode)).getText().toString());
        details.findViewById(ViewIds.tvRedemptionCode).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(CourseCatalogueActivity.class.getName(), intent.getComponent().getClassName());

        // The intent started by the details screen is used as it is, so the catalogue gets exactly
        // the extras the details put in.
        CourseCatalogueActivity activity = Robolectric.buildActivity(CourseCatalogueActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> ViewFinder.shows(root, "Letters"));
        assertFalse(ViewFinder.shows(root, "Sentences"));
        ((RadioButton) activity.findViewById(ViewIds.rb2)).setChecked(true);
        // Checking rb2 switches to the second term, and the first term's items must disappear
        // rather than stay alongside the new ones.
        waitUntil(() -> ViewFinder.shows(root, "Sentences"));
        assertFalse(ViewFinder.shows(root, "Letters"));

        RecyclerView list = activity.findViewById(ViewIds.mRecyclerView);
        // The first item of the second term opens its lesson list, passing that item's bookId.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookInfoListActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("102", lesson.getStringExtra("bookId"));
    }

    /** A term with no lessons shows 暂无数据. */
    @Test
    public void emptyTermShowsNoData() {
        CourseTestSupport.signIn();
        CourseCatalogueActivity activity = open("2");
        View root = activity.getWindow().getDecorView();
        // The first term's text marks that course 2 has loaded, and only then is the second tab
        // picked.
        waitUntil(() -> ViewFinder.shows(root, "Reader one"));
        ((RadioButton) activity.findViewById(ViewIds.rb2)).setChecked(true);
        waitUntil(() -> ViewFinder.shows(root, "暂无数据"));
        // The empty-data text goes together with an empty getMulu list for the second term.
        assertTrue(activity.secondCourseInfo.getMulu().isEmpty());
    }
}
