/*
 * Mutable static base URL, first read from a system property with a local default; HttpManager
 * rebuilds its client when it changes.
 */
package com.study.base.net.path;

/**
 * Server address, from the setting app.host (ends with '/').
 */
public class RequestApi {
    public static String HOST = System.getProperty("app.host", "http://localhost:8080/");
}
