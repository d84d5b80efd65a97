/*
 * One product order: its number, total score and total price as strings, its goods, and int codes
 * for pay, delivery and receipt status, each 0 when unset.
 */
package com.study.base.model;

import java.util.List;

public class GoodsOrderList {
    private String order_no;
    private String order_total_score;
    private String order_total_price;
    /**
     * Reuses CartList.GoodsListBean, so any change to that type also changes these entries.
     */
    private List<CartList.GoodsListBean> goods_list;
    private int pay_status;
    private int delivery_status;
    private int receipt_status;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_total_score() {
        return order_total_score;
    }

    public String getOrder_total_price() {
        return order_total_price;
    }

    public List<CartList.GoodsListBean> getGoods_list() {
        return goods_list;
    }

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
