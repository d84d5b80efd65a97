/*
 * Keeps one process-wide application context in a static field so helpers without a Context of
 * their own can reach system services; setAppContext must run before any getAppContext call.
 */
package app.calendar;

import android.content.Context;

/**
 * 应用程序上下文持有者
 */

public class AppContextHolder {

    public static Context sAppContext;

    /**
     * 设置应用程序上下文
     *
     * @param context 上下文
     */
    public static void setAppContext(Context context) {
        // Storing the application context rather than the given one keeps a passed-in activity out
        // of the static field.
        sAppContext = context.getApplicationContext();
    }

    /**
     * 获取应用程序上下文
     *
     * @return {@link Context}
     */
    public static Context getAppContext() {
        if (sAppContext != null) {
            return sAppContext;
        }
        throw new NullPointerException("u should init application context first");
    }
}
