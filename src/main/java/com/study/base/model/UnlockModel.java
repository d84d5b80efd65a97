/*
 * A series_id, an int module code, and a nested series with pic, title and description. The id
 * sits beside the nested object rather than inside it, so callers need both.
 */
package com.study.base.model;

public class UnlockModel {
    private String series_id;
    private int module;
    private SeriesBean series;

    public String getSeries_id() {
        return series_id;
    }

    public int getModule() {
        return module;
    }

    public SeriesBean getSeries() {
        return series;
    }

    public static class SeriesBean {
        private String pic;
        private String title;
        private String description;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
