/*
 * Holds the two fields read from the wxAuth reply; Gson fills them by name.
 */
package com.study.base.model;

public class WxOauth {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
