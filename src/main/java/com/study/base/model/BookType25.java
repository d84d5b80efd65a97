/*
 * Holds title, tips and music plus a list of entries. Each entry has music and picture strings,
 * answer and option string lists, and a question list of string lists.
 */
package com.study.base.model;

import java.util.List;

public class BookType25 {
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
        private String music;
        private String pic;
        private List<String> answer;
        /**
         * question is nested one level deeper than answer and option: each element is itself a
         * list of strings, and the inner lists may differ in length.
         */
        private List<List<String>> question;
        private List<String> option;

        public String getMusic() {
            return music;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public List<List<String>> getQuestion() {
            return question;
        }

        public List<String> getOption() {
            return option;
        }
    }
}
