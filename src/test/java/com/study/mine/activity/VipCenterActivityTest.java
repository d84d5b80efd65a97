/*
 * Checks VipCenterActivity with Lily signed in. The three plans from StubServer are listed with
 * her name and the second plan's price. Tapping a row moves the selection flag to that plan
 * without adding any order on the server. Tapping the row's description link opens VipDesActivity,
 * built here from the intent the activity started.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.study.test.AppTest;

import org.junit.Test;


import app.resource.ViewIds;
import server.StubServer;

public class VipCenterActivityTest extends AppTest {

    /** The plans are listed with the member's name; a tap selects a plan and nothing is bought. */
    @Test
    public void plansAreSelectableAndNothingIsBought() {
        AppTest.signIn(Mine.LILY);
        VipCenterActivity activity = AppTest.open(VipCenterActivity.class);
        // The plan list arrives by request; until it does the adapter is empty and row() would
        // have nothing to lay out.
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 3);
        assertEquals("Lily", activity.viewDelegate.tvName.getText().toString());
        assertEquals("298", ((TextView) AppTest.row(activity.viewDelegate.mRecyclerView, 1).findViewById(ViewIds.tvMoney)).getText().toString());

        AppTest.row(activity.viewDelegate.mRecyclerView, 1).findViewById(ViewIds.rootView).performClick();
        // getSelect is 1 only on the tapped plan, and the empty orders array shows that selecting
        // a plan does not buy it.
        assertEquals(0, activity.viewDelegate.adapter.getData().get(0).getSelect());
        assertEquals(1, activity.viewDelegate.adapter.getData().get(1).getSelect());
        assertEquals(0, StubServer.user(Mine.LILY).getAsJsonArray("orders").size());

        AppTest.row(activity.viewDelegate.mRecyclerView, 1).findViewById(ViewIds.tvDes).performClick();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built from that intent to check its title.
        VipDesActivity des = AppTest.open(VipDesActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("说明", des.viewDelegate.topBar.getTitle().toString());
    }
}
