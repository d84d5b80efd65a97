package com.study.base.model;

public class OrderList {
    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
