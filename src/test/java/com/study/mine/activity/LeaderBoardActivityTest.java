/*
 * Tests the leader board's national and city tabs. A user joins and exits game 1101 through
 * HttpManager before the screen opens, which gives that user study time to be ranked. Each tab is
 * a LeaderBoardPresenter fragment, found by its index argument once its view exists. The city tab
 * asks for fine location. When it is granted, the located city is ranked and stored on the user.
 * When it is refused, a toast names the permission, no location service is made, and the default
 * city is still ranked.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.maning.mndialoglibrary.MProgressDialog;
import com.study.base.net.HttpManager;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.mine.LeaderBoardPresenter;
import server.StubServer;

public class LeaderBoardActivityTest extends AppTest {

    /** The national tab ranks readers by study minutes; the city tab ranks those of the located city (深圳市). */
    @Test
    public void nationalRanksAndTheCityTabRanksTheLocatedCity() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front, so the city tab can locate without a request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppTest.signIn("13900000003");
        // blockingFirst waits for each request, so the join and exit are recorded before the
        // screen loads.
        HttpManager.getInstance().getMainRequest().joinGame("1101").blockingFirst();
        HttpManager.getInstance().getMainRequest().exitGame("1101").blockingFirst();

        LeaderBoardActivity activity = AppTest.open(LeaderBoardActivity.class);
        LeaderBoardPresenter national = page(activity, 0);
        waitUntil(() -> "Lily".equals(national.viewDelegate.firstName.getText().toString()));
        assertEquals("35分钟", national.viewDelegate.firstTime.getText().toString());
        assertEquals("Tom", national.viewDelegate.secondName.getText().toString());
        assertEquals("Coco", national.viewDelegate.thirdName.getText().toString());
        // The three top places are read from the header views. The adapter's first entry is
        // Kid0003, who is not among them.
        assertEquals("Kid0003", national.viewDelegate.adapter.getData().get(0).getNick_name());

        // Switching pages makes the pager create the city fragment, which page() then waits for.
        activity.viewDelegate.viewPager.setCurrentItem(1);
        LeaderBoardPresenter city = page(activity, 1);
        waitUntil(() -> "Lily".equals(city.viewDelegate.firstName.getText().toString()));
        assertEquals("Coco", city.viewDelegate.secondName.getText().toString());
        assertEquals("Kid0003", city.viewDelegate.thirdName.getText().toString());
        // In the city ranking Tom is absent, so Kid0003 moves up to third with 1分钟.
        assertEquals("1分钟", city.viewDelegate.thirdTime.getText().toString());
        // The located city is written to the user's record on the server.
        assertEquals("深圳市", StubServer.user("13900000003").get("city").getAsString());
    }

    @Test
    public void theCityTabWithoutLocationPermissionSaysSo() {
        AppTest.signIn(Mine.LILY);
        LeaderBoardActivity activity = AppTest.open(LeaderBoardActivity.class);
        LeaderBoardPresenter city = page(activity, 1);
        // The permission request is read back from the activity's shadow and then answered with a
        // denial through onRequestPermissionsResult.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The toast text is the permission string itself.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After a denial the city page never creates locationService.
        assertNull(city.locationService);
    }

    /** Location refused: the city tab still ranks, for the default city (深圳市), and its loading closes. */
    @Test
    public void theCityTabWithoutLocationPermissionStillRanksTheDefaultCity() {
        AppTest.signIn("13900000003");
        HttpManager.getInstance().getMainRequest().joinGame("1101").blockingFirst();
        HttpManager.getInstance().getMainRequest().exitGame("1101").blockingFirst();
        LeaderBoardActivity activity = AppTest.open(LeaderBoardActivity.class);
        LeaderBoardPresenter city = page(activity, 1);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // The test also waits for the progress dialog to close, since on the refused path the
        // loading must end as well as the ranking appear.
        waitUntil(() -> "Lily".equals(city.viewDelegate.firstName.getText().toString()) && !MProgressDialog.isShowing());
        assertEquals("Kid0003", city.viewDelegate.thirdName.getText().toString());
    }

    /**
     * Polls until the fragment for index exists with a view, then looks it up once more to return
     * it, because the polled condition cannot hand back what it found.
     */
    private static LeaderBoardPresenter page(LeaderBoardActivity activity, int index) {
        waitUntil(() -> find(activity, index) != null);
        return find(activity, index);
    }

    private static LeaderBoardPresenter find(LeaderBoardActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // getArguments() is read without a null check, so every LeaderBoardPresenter here must
            // carry arguments. A fragment whose view is not yet created is skipped.
            if (f instanceof LeaderBoardPresenter && f.getArguments().getInt("index") == index && f.getView() != null) {
                return (LeaderBoardPresenter) f;
            }
        }
        return null;
    }
}
