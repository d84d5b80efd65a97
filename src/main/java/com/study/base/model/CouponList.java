/*
 * Read-only coupon record with name, money and end_time, all kept as strings.
 */
package com.study.base.model;

public class CouponList {
    private String name;
    private String money;
    private String end_time;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getEnd_time() {
        return end_time;
    }
}
