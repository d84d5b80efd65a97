/*
 * Wraps a single data object holding a title and a video string; getData returns null if nothing
 * was set.
 */
package com.study.base.model;

public class TeacherTalk {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String video;

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }
    }
}
