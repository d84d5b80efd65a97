/*
 * A course listing: slides carrying only a picture, and list entries with id, title and picture.
 * Both lists are returned as stored, so one never set reads as null, not as an empty list.
 */
package com.study.base.model;

import java.util.List;

public class CourseList {
    private List<SlideBean> slide;
    private List<ListBean> list;

    public List<SlideBean> getSlide() {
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
        private String title;
        private String pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
