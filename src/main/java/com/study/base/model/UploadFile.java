/*
 * Read-only upload result with an int status, a msg and a url string.
 */
package com.study.base.model;

public class UploadFile {
    private int status;
    private String msg;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
