/*
 * Robolectric tests of the Mine tab on the main screen, against StubServer. They cover the profile
 * display, logout, clearing the cache, row navigation with its login guard, and account deletion
 * behind a sum check. Helpers open the tab from startMain and optionally sign in first, then wait
 * for the user name to show. Confirmation dialogs are accepted through their positive button,
 * followed by a main-looper idle so the work they post runs before the assertions.
 */
package app.mine;

import com.study.test.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.maning.mndialoglibrary.MProgressDialog;
import com.study.base.store.TokenStore;
import com.study.base.comm.activity.H5Activity;
import com.study.main.activity.LoginOtherActivity;
import com.study.main.activity.MainTestSupport;
import com.study.mine.activity.AboutUsActivity;
import com.study.mine.activity.ServiceActivity;
import com.study.mine.activity.StudyReportActivity;
import com.study.mine.dialog.ShoppingMallUnlockPopupTest;
import com.study.mine.ui.MyViewTemp;
import com.study.test.NavigationRecorder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import android.content.DialogInterface;

import app.resource.ViewIds;
import server.StubServer;

/** The Mine tab (profile, log out, delete account, clear cache), on the main screen. */
public class MineTabTest extends MainTestSupport {

    /** The Mine tab of the main screen. */
    private static MyViewTemp openMine() {
        // The Mine tab is fragment index 1 of the main screen, and its view delegate holds the
        // widgets checked below.
        return ((MinePresenter) startMain().fragments.get(1)).viewDelegate;
    }

    private static void confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted, so the assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyViewTemp openSignedIn(String phone, String name) {
        AppTest.signIn(phone);
        MyViewTemp mine = openMine();
        // The name shows only after the profile is loaded, so later assertions see the signed-in
        // state.
        waitUntil(() -> name.equals(mine.tvName.getText().toString()));
        return mine;
    }

    @Test
    public void showsTheServersNameAndAvatar() {
        MyViewTemp mine = openSignedIn("13800000001", "Lily");
        // The avatar comes from the server's "head" field for this user.
        assertEquals(StubServer.user("13800000001").get("head").getAsString(), mine.userInfo.getHead());
        assertEquals(View.VISIBLE, mine.userNameLayout.getVisibility());
        assertEquals(View.GONE, mine.loginText.getVisibility());
        assertEquals(View.VISIBLE, mine.btnLogout.getVisibility());
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        MyViewTemp mine = openMine();
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, mine.loginText.getVisibility());
        assertEquals(View.GONE, mine.btnLogout.getVisibility());
    }

    @Test
    public void logoutClearsTheUserAfterConfirming() {
        MyViewTemp mine = openSignedIn("13800000001", "Lily");
        mine.btnLogout.performClick();
        confirmLatestDialog();
        // Logout clears the stored user, and the tab switches back to the login prompt.
        assertNull(TokenStore.getUserInfo());
        assertEquals(View.VISIBLE, mine.loginText.getVisibility());
        assertEquals(View.GONE, mine.btnLogout.getVisibility());
    }

    @Test
    public void clearCacheEmptiesItAndRefreshesTheSize() throws IOException {
        MyViewTemp mine = openSignedIn("13800000001", "Lily");
        // Writes 4096 bytes into the internal cache so the size cannot read "0B".
        try (FileOutputStream out = new FileOutputStream(new File(mine.getActivity().getCacheDir(), "junk.bin"))) {
            out.write(new byte[4096]);
        }
        // The size text is refreshed on request, not when files change, so it is refreshed before
        // reading it.
        mine.refreshCacheSize();
        assertNotEquals("0B", mine.tvCacheNum.getText().toString());
        mine.get(ViewIds.btnClearCache).performClick();
        confirmLatestDialog();
        // Gives the clear step a second on the main looper before the size and toast are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0B", mine.tvCacheNum.getText().toString());
        assertEquals("已清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreensAndGuardedOnesNeedALogin() {
        MyViewTemp mine = openMine();
        // Service and agreement open without a login.
        mine.get(com.study.mine.R.id.btnService).performClick();
        assertEquals(ServiceActivity.class.getName(), waitForStarted().getComponent().getClassName());
        mine.get(com.study.mine.R.id.btnAgreement).performClick();
        assertEquals(H5Activity.class.getName(), waitForStarted().getComponent().getClassName());
        mine.get(com.study.mine.R.id.btnAbout).performClick();
        // Signed out, the About row navigates to the login route, which NavigationRecorder
        // records, and LoginOtherActivity starts.
        waitUntil(() -> NavigationRecorder.paths.contains("/main/activity_login_other"));
        assertEquals(LoginOtherActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // Reopened after signing in, the same About row opens its own screen.
        mine = openSignedIn("13800000001", "Lily");
        mine.get(com.study.mine.R.id.btnAbout).performClick();
        assertEquals(AboutUsActivity.class.getName(), waitForStarted().getComponent().getClassName());
        mine.get(com.study.mine.R.id.btnStudyReport).performClick();
        assertEquals(StudyReportActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void deleteAccountBehindTheSumRemovesTheUser() {
        MyViewTemp mine = openSignedIn("13800000001", "Lily");
        mine.get(ViewIds.btnUnregister).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Reads the sum's answer from the popup.
        int right = ShoppingMallUnlockPopupTest.rightAnswer(popup);

        // Always differs from the right answer: 7 gives 6, and 0 gives 1 because 0 - 1 could not
        // be typed.
        ShoppingMallUnlockPopupTest.type(popup, right == 0 ? 1 : right - 1);
        ShoppingMallUnlockPopupTest.press(popup, ViewIds.btnOk);
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        // A wrong answer shows a toast, clears the result field and leaves the popup open.
        assertEquals("", ((TextView) popup.findViewById(ViewIds.tvResult)).getText().toString());
        assertTrue(popup.isShowing());

        ShoppingMallUnlockPopupTest.type(popup, right);
        ShoppingMallUnlockPopupTest.press(popup, ViewIds.btnOk);
        confirmLatestDialog();
        // Confirming deletes the user on the server and then locally, so both are awaited before
        // the prompt is checked.
        waitUntil(() -> StubServer.user("13800000001") == null);
        waitUntil(() -> TokenStore.getUserInfo() == null);
        assertEquals(View.VISIBLE, mine.loginText.getVisibility());
    }

    @Test
    public void deleteAccountNeedsALogin() {
        MyViewTemp mine = openMine();
        // Waits out any progress dialog from startup, so the final assertFalse reflects only the
        // click.
        waitUntil(() -> !MProgressDialog.isShowing());
        mine.get(ViewIds.btnUnregister).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog or one without tvTopic means the sum popup never opened.
        assertTrue(latest == null || latest.findViewById(ViewIds.tvTopic) == null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(MProgressDialog.isShowing());
    }
}
