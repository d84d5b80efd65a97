/*
 * Holds title, tips, music, intro, tishi and tishi_music strings plus a list of entries. Each
 * entry has a timu string, a list of option strings and a single answer string.
 */
package com.study.base.model;

import java.util.List;

public class BookType36 {
    private String title;
    private String tips;
    private String music;
    private String tishi_music;
    private String intro;
    private String tishi;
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

    public String getTishi_music() {
        return tishi_music;
    }

    public String getIntro() {
        return intro;
    }

    public String getTishi() {
        return tishi;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String timu;
        private List<String> option;
        /**
         * answer is one String while option is a list, and nothing here checks that answer appears
         * among the options.
         */
        private String answer;

        public String getTimu() {
            return timu;
        }

        public List<String> getOption() {
            return option;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
