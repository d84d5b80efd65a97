/*
 * A collected entry: series and collect id strings, a nested book with picture, title and
 * description, and a type object wrapping one int. Every field is reachable only through getters,
 * so unset strings read as null and the type value as 0.
 */
package com.study.base.model;

public class CollectList {
    private String series_id;
    private String collectid;
    private BookBean book;
    private TypeBean type;

    public String getSeries_id() {
        return series_id;
    }

    public String getCollectid() {
        return collectid;
    }

    public BookBean getBook() {
        return book;
    }

    public TypeBean getType() {
        return type;
    }

    public static class BookBean {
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

    public static class TypeBean {
        private int value;

        public int getValue() {
            return value;
        }
    }
}
