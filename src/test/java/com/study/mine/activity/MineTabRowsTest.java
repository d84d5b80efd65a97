/*
 * Checks the Mine tab by hosting its MinePresenter fragment in a plain AppCompatActivity built by
 * Robolectric. One test clicks the service and study-report rows and reads the intents they
 * started from the host's shadow. The other keeps the tab alive while a nickname is changed on
 * UpdateNickNameActivity, then waits for the tab's name label to follow.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.study.mine.R;
import com.study.mine.ui.MyViewTemp;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.mine.MinePresenter;

/** The Mine tab rows that open the mine screens, and the tab following a profile change. */
public class MineTabRowsTest extends AppTest {

    @Test
    public void serviceAndStudyReportRowsOpenTheirScreens() {
        AppTest.signIn(Mine.LILY);
        AppCompatActivity host = host();
        host.findViewById(R.id.btnService).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the next check
        // sees only the intent of the second click.
        assertEquals(ServiceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.btnStudyReport).performClick();
        assertEquals(StudyReportActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A nickname saved on its page shows on the Mine tab. */
    @Test
    public void aNewNicknameShowsOnTheMineTab() {
        AppTest.signIn(Mine.LILY);
        AppCompatActivity host = host();
        // The fragment added in host() is the only one in the manager, and its viewDelegate holds
        // the tab's views.
        MyViewTemp mine = ((MinePresenter) host.getSupportFragmentManager().getFragments().get(0)).viewDelegate;
        waitUntil(() -> "Lily".equals(mine.tvName.getText().toString()));

        UpdateNickNameActivity page = AppTest.open(UpdateNickNameActivity.class, new Intent().putExtra("nickName", "Lily"));
        // Three children in mGroup mean the choices are in place; clicking before that would find
        // no view showing the text.
        waitUntil(() -> page.viewDelegate.mGroup.getChildCount() == 3);
        Mine.clickText(page.viewDelegate.mGroup, "Lucky");
        page.viewDelegate.btnSave.performClick();
        // The tab is never recreated, so this wait only ends if the saved name reaches the
        // fragment that is already shown.
        waitUntil(() -> "Lucky".equals(mine.tvName.getText().toString()));
    }

    private static AppCompatActivity host() {
        // setup() drives the activity to resumed, and commitNow adds the fragment synchronously,
        // so its views exist as soon as host() returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MinePresenter()).commitNow();
        return host;
    }
}
