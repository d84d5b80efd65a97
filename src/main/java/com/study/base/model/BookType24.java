/*
 * Holds title, tips and music plus a list of entries, each with music and timu strings and an
 * option list. Each option is a picture with an is_right int.
 */
package com.study.base.model;

import java.util.List;

public class BookType24 {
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
        private String timu;
        private List<OptionBean> option;

        public String getMusic() {
            return music;
        }

        public String getTimu() {
            return timu;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public static class OptionBean {
            private String pic;
            private int is_right;

            public String getPic() {
                return pic;
            }

            /**
             * is_right has no setter, so it keeps whatever value was filled in, or 0 if none was.
             */
            public int getIs_right() {
                return is_right;
            }
        }
    }
}
