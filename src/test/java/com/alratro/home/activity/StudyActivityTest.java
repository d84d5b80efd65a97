/*
 * Exercises the study screen's three pager tabs (recently studied, collections and unlocked
 * series) against data seeded on the stub server. The tabs hold nested fragments created lazily.
 * So tap switches the pager through the indicator, and child finds a nested list fragment by type
 * and its "tab_index" argument. Both helpers are polled through waitFor until the fragments exist.
 * One test seeds through direct API calls, one through the audio player's favourite button, and
 * one uses a user with no records.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static com.alratro.home.activity.AudioActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.study.base.model.CollectList;
import com.study.base.model.RecentlyStudy;
import com.study.base.model.UnlockModel;
import com.study.base.net.HttpManager;
import com.study.base.net.MainRequest;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.study.page.CollectListFragment;
import app.study.page.CollectTabFragment;
import app.study.page.RecentlyStudyFragment;
import app.study.page.UnlockListFragment;
import app.study.page.UnlockTabFragment;

public class StudyActivityTest extends AppTest {

    /**
     * Returns null, rather than failing, while the parent is not attached or the wanted page has
     * not been created, so callers can poll it inside waitFor. A match needs both the class and
     * the tab_index argument, because one tab holds several pages of the same class.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type, int tab) {
        if (!parent.isAdded()) {
            return null;
        }
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getArguments().getInt("tab_index") == tab) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The indicator's first child holds one view per tab in order, so child index tab is that
     * tab's button. Waiting for the pager confirms the switch before fragments are inspected.
     */
    static void tap(StudyActivity study, int tab) {
        ((ViewGroup) study.viewDelegate.indicator.getChildAt(0)).getChildAt(tab).performClick();
        waitFor(() -> study.viewDelegate.viewPager.getCurrentItem() == tab);
    }

    /** Recently studied, collected and unlocked series, each in its tab, as the server holds them. */
    @Test
    public void theThreeTabsListWhatTheUserStudiedCollectedAndUnlocked() {
        AppTest.signIn("13800000001");
        MainRequest api = HttpManager.getInstance().getMainRequest();
        // Fetching book details as this user is what puts the book on the server's recently
        // studied list.
        api.getBookDetails("11", "1").blockingFirst();
        api.collect("1101", 1).blockingFirst();
        // Each scanned code unlocks a series; these two give the unlocked tab one entry in each of
        // its two pages, for series 1 and 2.
        api.qrcode("880011").blockingFirst();
        api.qrcode("880021").blockingFirst();

        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        // fragments holds the tab fragments in pager order: recent, collections, unlocked.
        RecentlyStudyFragment recent = (RecentlyStudyFragment) study.fragments.get(0);
        waitFor(() -> recent.viewDelegate.adapter.getData().size() == 1);
        RecentlyStudy studied = recent.viewDelegate.adapter.getData().get(0);
        assertEquals("Hello A", studied.getBook().getTitle());

        tap(study, 1);
        CollectTabFragment collects = (CollectTabFragment) study.fragments.get(1);
        // Collected audio sits in the collections tab's page with tab_index 0.
        waitFor(() -> child(collects, CollectListFragment.class, 0) != null
                && child(collects, CollectListFragment.class, 0).viewDelegate.adapter.getData().size() == 1);
        CollectList audio = child(collects, CollectListFragment.class, 0).viewDelegate.adapter.getData().get(0);
        assertEquals("Hello A", audio.getBook().getTitle());
        assertEquals("1", audio.getSeries_id());

        tap(study, 2);
        UnlockTabFragment unlocked = (UnlockTabFragment) study.fragments.get(2);
        // Waits for page 1 to exist before reading both, since page 0's data alone would not show
        // the second page was built.
        waitFor(() -> child(unlocked, UnlockListFragment.class, 1) != null
                && child(unlocked, UnlockListFragment.class, 0).viewDelegate.adapter.getData().size() == 1
                && child(unlocked, UnlockListFragment.class, 1).viewDelegate.adapter.getData().size() == 1);
        List<UnlockModel> courses = child(unlocked, UnlockListFragment.class, 0).viewDelegate.adapter.getData();
        assertEquals("1", courses.get(0).getSeries_id());
        assertEquals("2", child(unlocked, UnlockListFragment.class, 1).viewDelegate.adapter.getData().get(0).getSeries_id());

        // Clicking the recent row opens the audio screen for that book's series, "1".
        recent.viewDelegate.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent audioScreen = shadowOf(study).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audioScreen.getComponent().getClassName());
        assertEquals("1", audioScreen.getStringExtra("series_id"));
    }

    /** A favourite set in the player shows in the collections tab. */
    @Test
    public void aFavouriteFromThePlayerShowsInTheCollectionsTab() {
        // Runs AudioActivityTest's tracks() on the shared stub server before opening the player
        // for series 2.
        new AudioActivityTest().tracks();
        AudioActivity player = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("series_id", "2")).setup().get();
        // The question id is set once the first track has loaded; collecting earlier would have
        // nothing to collect.
        waitFor(() -> "2101".equals(player.viewDelegate.questionId));
        player.viewDelegate.ivCollect.performClick();
        // collectState turns 1 once the favourite is recorded, so the study screen built
        // afterwards reads it from the server.
        waitFor(() -> player.viewDelegate.collectState == 1);

        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        tap(study, 1);
        CollectTabFragment collects = (CollectTabFragment) study.fragments.get(1);
        waitFor(() -> child(collects, CollectListFragment.class, 0) != null
                && child(collects, CollectListFragment.class, 0).viewDelegate.adapter.getData().size() == 1);
        assertEquals("The Cat", child(collects, CollectListFragment.class, 0).viewDelegate.adapter.getData().get(0).getBook().getTitle());
    }

    @Test
    public void aNewUserSeesEmptyTabs() {
        // A phone with nothing recorded on the server.
        AppTest.signIn("13800000002");
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        RecentlyStudyFragment recent = (RecentlyStudyFragment) study.fragments.get(0);
        // The empty check runs only once the state view reports 3, so it does not pass merely
        // because the list has not loaded yet.
        waitFor(() -> recent.viewDelegate.stateView.getState() == 3);
        assertEquals(0, recent.viewDelegate.adapter.getData().size());
    }
}
