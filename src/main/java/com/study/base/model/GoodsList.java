/*
 * Read-only product summary with goods_id, goods_name and image strings, each null until set.
 */
package com.study.base.model;

public class GoodsList {
    private String goods_id;
    private String goods_name;
    private String image;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImage() {
        return image;
    }
}
