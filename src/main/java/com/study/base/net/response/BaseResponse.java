/*
 * Envelope of most replies: a status code, a message and a typed data payload, filled by Gson with
 * no setters.
 */
package com.study.base.net.response;

public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
