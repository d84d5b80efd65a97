/*
 * Turns any Throwable from a request into an ApiException with one of four codes and a fixed
 * display text.
 */
package com.study.base.net.Exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Maps a transport failure to an ApiException; 1002 (network) is what ApiExceptionUtils shows as a dialog.
 */
public class CustomException {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    /**
     * An ApiException is returned unchanged, so a code set earlier survives being handled again;
     * an HTTP failure keeps its status in the text, e.g. a 404 reply gives code 1003 with 404 in
     * parentheses. Anything that matches no check, null included, gets 1000.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(HTTP_ERROR, "服务器错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        }
        return new ApiException(UNKNOWN, "未知错误");
    }
}
