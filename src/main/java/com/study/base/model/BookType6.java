/*
 * Holds title, tips, music and intro plus a data object with a plain string list of imgurls and a
 * zimu list. Each zimu entry has a zimu string, an is_true int and two mutable fields, anim and
 * show_bg, that callers can change after filling.
 */
package com.study.base.model;

import java.util.List;

public class BookType6 {
    private String title;
    private String tips;
    private String music;
    private String intro;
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

    public String getIntro() {
        return intro;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgurls;
        private List<ZimuBean> zimu;

        public List<String> getImgurls() {
            return imgurls;
        }

        public List<ZimuBean> getZimu() {
            return zimu;
        }

        /**
         * anim starts as false and show_bg as 0 unless filled in. The setters change the same
         * instance that the list from getZimu holds, so anyone sharing that list sees the updates.
         */
        public static class ZimuBean {
            private String zimu;
            private boolean anim;
            private int show_bg;
            private int is_true;

            public String getZimu() {
                return zimu;
            }

            public boolean isAnim() {
                return anim;
            }

            public void setAnim(boolean anim) {
                this.anim = anim;
            }

            public int getShow_bg() {
                return show_bg;
            }

            public void setShow_bg(int show_bg) {
                this.show_bg = show_bg;
            }

            public int getIs_true() {
                return is_true;
            }
        }
    }
}
