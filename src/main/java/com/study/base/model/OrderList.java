/*
 * Order list row in which status is the only field with a setter, so one row's status can be
 * changed in place; id, title, pic and money stay read-only strings.
 */
package com.study.base.model;

public class OrderList {
    private String id;
    private int status;
    private String title;
    private String pic;
    private String money;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getMoney() {
        return money;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
