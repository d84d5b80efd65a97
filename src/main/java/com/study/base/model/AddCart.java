/*
 * Holds the cart's total item count as a string, with a getter only.
 */
package com.study.base.model;

public class AddCart {
    private String cart_total_num;

    public String getCart_total_num() {
        return cart_total_num;
    }
}
