package com.study.base.model;

public class GoodsList {
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }
}
