/*
 * A lazily created singleton that opens the login screen through ARouter by the route path
 * /main/activity_login_other, with no extras and no result handling.
 */
package app.calendar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录导航器
 */

public class LoginNavigator {

    public static LoginNavigator sInstance;

    public static LoginNavigator getInstance() {
        // The null check is repeated inside the lock so two threads that both pass the first check
        // still construct only one instance.
        if (sInstance == null) {
            synchronized (LoginNavigator.class) {
                if (sInstance == null) {
                    sInstance = new LoginNavigator();
                }
            }
        }
        return sInstance;
    }

    /**
     * 导航到登录页面
     *
     * @param activity {@link AppCompatActivity}
     */
    public void navigateToLogin(AppCompatActivity activity) {
        ARouter.getInstance().build("/main/activity_login_other").navigation();
    }
}
