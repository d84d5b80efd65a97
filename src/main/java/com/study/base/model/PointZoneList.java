/*
 * A zone listing: a single slide object (not a list, unlike CourseList) with one picture, and list
 * entries with id, pic, title, subtitle, a num string and a bought flag.
 */
package com.study.base.model;

import java.util.List;

public class PointZoneList {
    private SlideBean slide;
    private List<ListBean> list;

    public SlideBean getSlide() {
        return slide;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class SlideBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    public static class ListBean {
        private String id;
        private String pic;
        private String title;
        private String subtitle;
        private String num;
        /**
         * Read through isIs_buy and false when unset; num stays a string, so counts need parsing.
         */
        private boolean is_buy;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getNum() {
            return num;
        }

        public boolean isIs_buy() {
            return is_buy;
        }
    }
}
