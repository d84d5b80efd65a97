/* Stand-in for JiGuang JVerification: events of the authorization page, which never opens here. */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
