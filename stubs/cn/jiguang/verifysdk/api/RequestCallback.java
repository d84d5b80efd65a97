/* Stand-in for JiGuang JVerification: result callback of init. */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T message);
}
