/*
 * Holds title, tips and music plus a data object with a juzi list. Each juzi entry has music, a
 * list of option strings and a list of correct_option strings.
 */
package com.study.base.model;

import java.util.List;

public class BookType37 {
    private String title;
    private String tips;
    private String music;
    private DataBean data;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getMusic() {
        return music;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JuziBean> juzi;

        public List<JuziBean> getJuzi() {
            return juzi;
        }

        public static class JuziBean {
            private String music;
            private List<String> option;
            /**
             * correct_option is a list separate from option, so it can hold several strings, and
             * this class does not tie its order or length to option.
             */
            private List<String> correct_option;

            public String getMusic() {
                return music;
            }

            public List<String> getOption() {
                return option;
            }

            public List<String> getCorrect_option() {
                return correct_option;
            }
        }
    }
}
