/*
 * Checks the point video zone list against the stub server, for three callers: a signed-in user
 * who has not bought the series, a guest, and a user whose order the server has marked paid. Each
 * test builds the activity and waits for the adapter to hold the server's two series before it
 * reads rows. It then clicks a row's root view and reads the next started intent or the recorded
 * route. The second row is never used; all taps go to row 0, which holds series 31.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.study.base.net.HttpManager;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.base.core.event.PurchaseStatusEvent;
import app.resource.ViewIds;
import server.StubServer;

public class PointViewZoneActivityTest extends AppTest {

    /**
     * Looks the row up in the delegate's recycler view through AppTest's row helper, so a test can
     * pass the activity instead of the view.
     */
    static View row(PointViewZoneActivity activity, int position) {
        return row(activity.viewDelegate.mRecyclerView, position);
    }

    /** The video zone lists the series with their episode count; a signed-in tap on a series not bought opens its details. */
    @Test
    public void listsSeriesAndOpensDetailsOfOneNotBought() {
        AppTest.signIn("13800000001");
        PointViewZoneActivity activity = Robolectric.buildActivity(PointViewZoneActivity.class).setup().get();
        // The list loads asynchronously, so rows exist only after the adapter holds both series;
        // reading row 0 earlier would find no view.
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 2);
        View first = row(activity, 0);
        assertEquals("Animal Friends", ((TextView) first.findViewById(ViewIds.tvTitle)).getText().toString());
        assertEquals("2集", ((TextView) first.findViewById(ViewIds.tvNum)).getText().toString());
        // A hidden purchased marker is what tells this row apart from the bought case in the last
        // test.
        assertEquals(View.GONE, first.findViewById(ViewIds.purchasedView).getVisibility());

        first.findViewById(ViewIds.rootView).performClick();
        // The click goes to the details screen, not the player, because the series is not bought;
        // the id extra carries the series id as a string.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("31", details.getStringExtra("id"));
    }

    @Test
    public void aGuestTapGoesToLogin() {
        // No signIn call here, so the click runs as a guest.
        PointViewZoneActivity activity = Robolectric.buildActivity(PointViewZoneActivity.class).setup().get();
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 2);
        row(activity, 0).findViewById(ViewIds.rootView).performClick();
        // The login screen is reached through a routed path, which NavigationRecorder captures,
        // and the application's shadow, not the activity's, records the start.
        assertTrue(NavigationRecorder.paths.contains("/main/activity_login_other"));
        assertEquals("com.study.main.activity.LoginOtherActivity", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Once the server holds the series paid, a purchase event reloads the list: the row is marked bought and opens the player. */
    @Test
    public void aBoughtSeriesOpensThePlayer() {
        AppTest.signIn("13800000001");
        PointViewZoneActivity activity = Robolectric.buildActivity(PointViewZoneActivity.class).setup().get();
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 2);
        // Creates an order for series 31 through the real request stack, so the stub server holds
        // it under this user's orders.
        HttpManager.getInstance().getMainRequest().videoBuy("20", "31").blockingFirst();
        // The new order is the user's first, index 0; marking it paid on the server is what makes
        // the series count as bought.
        StubServer.payOrder(StubServer.user("13800000001").getAsJsonArray("orders").get(0).getAsJsonObject().get("order_id").getAsString());

        // Posting the event is the only trigger for the reload; without it the list would keep the
        // unbought state fetched at startup.
        EventBus.getDefault().post(new PurchaseStatusEvent(true));
        // Polls because the reload is asynchronous; row 0 is fetched again each time since the
        // adapter may rebind a new view.
        waitUntil(() -> row(activity, 0).findViewById(ViewIds.purchasedView).getVisibility() == View.VISIBLE);
        row(activity, 0).findViewById(ViewIds.rootView).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointZonePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("31", play.getStringExtra("id"));
    }
}
