/*
 * Calls the home view model's request methods against the stub server and waits for each LiveData
 * to receive a value. It covers the public home lists, the storybook unlock flag for a user who
 * bought it, and scan unlocking with a valid and an unknown code.
 */
package com.app.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The home tab's requests (lists, scan unlock, alphabet data): what the server holds reaches the LiveData. */
public class HomeViewModelTest extends AppTest {

    /**
     * JUnit creates a new test instance per method, so every test starts with a model whose
     * LiveData values are all null.
     */
    private final HomeViewModel model = new HomeViewModel();

    @Test
    public void homeRequestsBringTheServersContent() {
        // All four requests go out together, and the wait below covers them all, since they may
        // finish in any order.
        model.requestSeries();
        model.requestBanners();
        model.requestPointZones();
        model.requestInitData();
        waitUntil(() -> model.getSeries().getValue() != null && model.getBanners().getValue() != null
                && model.getPointZones().getValue() != null && model.getInitData().getValue() != null);
        // Sizes are compared with the stub server's own data, so adding series or videos there
        // does not break the test.
        assertEquals(StubServer.data().getAsJsonArray("series").size(), model.getSeries().getValue().size());
        assertEquals(2, model.getBanners().getValue().size());
        assertEquals(1, model.getBanners().getValue().get(0).getTarget_type());
        assertEquals(StubServer.data().getAsJsonArray("videos").size(), model.getPointZones().getValue().getList().size());
        // No one is signed in, so the unlock status is 0.
        assertEquals(0, model.getInitData().getValue().getXg_unlock_status());
    }

    @Test
    public void unlockStatusFollowsTheStorybookPurchase() {
        AppTest.signIn("13800000001");
        // Marks the storybook bought for this user on the server before the status is requested.
        StubServer.unlockStorybook("13800000001");
        model.requestUnlockStatus();
        waitUntil(() -> model.getInitData().getValue() != null);
        assertEquals(1, model.getInitData().getValue().getXg_unlock_status());
    }

    @Test
    public void scannedCodeUnlocksItsSeries() {
        AppTest.signIn("13800000005");
        model.scanUnlock("880021");
        waitUntil(() -> model.getScanUnlock().getValue() != null);
        assertEquals("2", model.getScanUnlock().getValue().getSeries_id());
        // Checks the server's record by its JSON text, where the unlocked series id appears as the
        // quoted string "2".
        assertTrue(StubServer.user("13800000005").get("unlocked").toString().contains("\"2\""));
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        AppTest.signIn("13800000005");
        // An unknown code shows the server's message as a toast and leaves the scan result unset.
        model.scanUnlock("42");
        waitUntil(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(model.getScanUnlock().getValue());
    }
}
