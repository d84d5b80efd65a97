package com.study.base.model;

public class GoodsOrderList {
    private int pay_status;
    private int delivery_status;
    private int receipt_status;

    public int getPay_status() {
        return pay_status;
    }

    public int getDelivery_status() {
        return delivery_status;
    }

    public int getReceipt_status() {
        return receipt_status;
    }
}
