/* Stand-in for Umeng analytics (com.umeng.umsdk:common): analytics is not sent anywhere here. */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode { AUTO }

    /**
     * Does nothing here; Umeng sets its page-collection mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
