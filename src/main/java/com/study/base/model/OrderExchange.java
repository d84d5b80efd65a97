/*
 * Read-only result with an int pay_type code plus wxPay and aliPay strings; pay_type reads 0 when
 * unset.
 */
package com.study.base.model;

public class OrderExchange {
    private int pay_type;
    private String wxPay;
    private String aliPay;

    public int getPay_type() {
        return pay_type;
    }

    public String getWxPay() {
        return wxPay;
    }

    public String getAliPay() {
        return aliPay;
    }
}
