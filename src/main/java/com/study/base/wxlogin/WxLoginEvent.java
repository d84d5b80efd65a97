/*
 * Holder for one code string, set in the constructor and never changed.
 */
package com.study.base.wxlogin;

public class WxLoginEvent {
    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
