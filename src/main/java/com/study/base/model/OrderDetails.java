/*
 * One order's details held entirely as strings: order_id, zt, pic, title, intro, the money,
 * discount and pmoney amounts, and is_self. Even the amounts and the is_self flag are text, so
 * comparing or adding them needs parsing, and any field can be null.
 */
package com.study.base.model;

public class OrderDetails {
    private String order_id;
    private String zt;
    private String pic;
    private String title;
    private String intro;
    private String money;
    private String discount;
    private String pmoney;
    private String is_self;

    public String getOrder_id() {
        return order_id;
    }

    public String getZt() {
        return zt;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getMoney() {
        return money;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPmoney() {
        return pmoney;
    }

    public String getIs_self() {
        return is_self;
    }
}
