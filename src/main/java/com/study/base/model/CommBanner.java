/*
 * Banner record with an int target_type, url, title and img_path strings; the target type reads 0
 * when unset.
 */
package com.study.base.model;

public class CommBanner {
    private int target_type;
    private String url;
    private String title;
    private String img_path;

    public int getTarget_type() {
        return target_type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_path() {
        return img_path;
    }
}
