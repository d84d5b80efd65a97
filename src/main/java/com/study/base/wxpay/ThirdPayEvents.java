/*
 * Carries one payment result code; WxPayHelper posts it with ERR_COMM when WeChat is missing.
 */
package com.study.base.wxpay;

public class ThirdPayEvents {
    private int payCode;

    public ThirdPayEvents(int payCode) {
        this.payCode = payCode;
    }

    public int getPayCode() {
        return payCode;
    }
}
