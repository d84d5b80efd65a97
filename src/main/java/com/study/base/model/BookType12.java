/*
 * Holds a titled list of items, each with title and music strings and an int id. Two booleans,
 * checked and max, are the only fields with setters and start as false.
 */
package com.study.base.model;

import java.util.List;

public class BookType12 {
    private String title;
    private String tips;
    private String music;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getMusic() {
        return music;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int id;
        private boolean checked;
        private boolean max;
        private String music;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        /**
         * checked and max can be changed by callers after filling, and the same DataBean instances
         * returned by getData carry those changes.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isMax() {
            return max;
        }

        public void setMax(boolean max) {
            this.max = max;
        }

        public String getMusic() {
            return music;
        }
    }
}
