/*
 * Read-only holder of one name string, null until set.
 */
package com.study.base.model;

public class NickNameList {
    private String name;

    public String getName() {
        return name;
    }
}
