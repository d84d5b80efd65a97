/* Stand-in for JiGuang JVerification (one-key sign-in through the carrier): not available here, so
   checkVerifyEnable answers false, init reports failure (8004) and loginAuth reports no token (6001). */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        callback.onResult(8004, "one-key sign-in is not available");
    }

    private static void setControlWifiSwitch(boolean enable) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        listener.onResult(6001, "one-key sign-in is not available", "");
    }
}
