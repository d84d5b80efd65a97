/*
 * One recent study record: an int module code, series and question ids, and a nested book with
 * pic, title and description. That BookBean is its own class, distinct from CollectList.BookBean
 * even though the fields match.
 */
package com.study.base.model;

public class RecentlyStudy {
    private int module;
    private String series_id;
    private String question_id;
    private BookBean book;

    public int getModule() {
        return module;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public BookBean getBook() {
        return book;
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
}
