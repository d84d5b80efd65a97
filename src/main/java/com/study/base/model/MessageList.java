/*
 * Read-only message entry with a title and a url string.
 */
package com.study.base.model;

public class MessageList {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
