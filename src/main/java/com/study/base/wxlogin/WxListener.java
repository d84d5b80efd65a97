/*
 * Callback pair: a WxInfo on success, an error message on failure.
 */
package com.study.base.wxlogin;

import com.study.base.model.WxInfo;

/**
 * Result of {@link WxLoginTools#setAuthInfo}.
 */
public interface WxListener {
    void onSuccess(WxInfo wxInfo);

    void onFails(String err);
}
