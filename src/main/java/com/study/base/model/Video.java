/*
 * Read-only holder of one video_url string, null until set.
 */
package com.study.base.model;

public class Video {
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }
}
