/*
 * Checks the routes to a login screen. A request made with a stale token ends on the SMS login, an
 * ApiException with code -2 passed to show with a retry callback ends on the password login after
 * a toast, and the login gate opens the SMS login. Each route is checked in the paths
 * NavigationRecorder records, in the next activity started on the application's shadow, or in
 * both.
 */
package com.study.base.net.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.study.base.model.UserInfo;
import com.study.base.net.Exception.ApiException;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.store.TokenStore;
import com.study.main.activity.LoginActivity;
import com.study.main.activity.LoginOtherActivity;
import com.study.test.AppTest;
import com.study.test.NavigationRecorder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.calendar.LoginNavigator;

/** A request answered 617 or -2 sends the user to a login screen. */
public class LoginRedirectTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start; when
     * nothing was started it returns null and getComponent throws.
     */
    static String nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void staleTokenOpensSmsLogin() {
        // Stores a user whose only field is a token the server should reject, so the request below
        // goes out with it.
        TokenStore.saveUserInfo(new Gson().fromJson("{\"token\":\"stale\"}", UserInfo.class));
        HttpManager.getInstance().getMyRequest().getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(user -> { }, ApiExceptionUtils::show);
        // The redirect follows the async request, so the recorded route is waited for before the
        // started activity is read.
        waitUntil(() -> NavigationRecorder.paths.contains("/main/activity_login_other"));
        assertEquals(LoginOtherActivity.class.getName(), nextActivity());
    }

    @Test
    public void expiredSessionWithRetryOpensPasswordLogin() {
        // Called directly, with no request: the code -2 and its message go straight to show, which
        // toasts and redirects at once.
        ApiExceptionUtils.show(new ApiException(-2, "登录已过期"), () -> { });
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(NavigationRecorder.paths.contains("/main/activity_login"));
        assertEquals(LoginActivity.class.getName(), nextActivity());
    }

    @Test
    public void loginGateOpensSmsLogin() {
        // Called with null; the gate still starts the SMS login.
        LoginNavigator.getInstance().navigateToLogin(null);
        assertEquals(LoginOtherActivity.class.getName(), nextActivity());
    }
}
