/*
 * A course's details: an info header, its catalogue entries (mulu), a course-level exchange flag,
 * a count kept as a string, and the users listed with their head strings. Only each catalogue
 * entry's exchange flag has a setter, so it is the single value that can change after the object
 * is filled. Every other field is read-only, and lists never set read as null rather than empty.
 */
package com.study.base.model;

import java.util.List;

public class CourseInfo {
    private InfoBean info;
    private List<MuluBean> mulu;
    /**
     * Course-level int flag, separate from each MuluBean's own is_exchange; 0 when unset.
     */
    private int is_exchange;
    private String count;
    private List<UserBean> user;

    public InfoBean getInfo() {
        return info;
    }

    public List<MuluBean> getMulu() {
        return mulu;
    }

    public int getIs_exchange() {
        return is_exchange;
    }

    public String getCount() {
        return count;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public static class InfoBean {
        private String id;
        private String info;
        private String pic;
        private String price;
        private String title;
        private String notes;

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getNotes() {
            return notes;
        }
    }

    public static class MuluBean {
        private String id;
        private String pic;
        private String title;
        private String intro;
        /**
         * Study and total counts are floats, so dividing them keeps the fraction: 3f / 4f is 0.75,
         * where int division would give 0.
         */
        private float study_num;
        private float total_num;
        private int is_exchange;
        private int is_free;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public float getStudy_num() {
            return study_num;
        }

        public float getTotal_num() {
            return total_num;
        }

        public int getIs_exchange() {
            return is_exchange;
        }

        /**
         * Changes this one entry's flag in place; anyone holding the same mulu list sees the new
         * value.
         */
        public void setIs_exchange(int is_exchange) {
            this.is_exchange = is_exchange;
        }

        /**
         * is_free is an int flag, 0 when unset.
         */
        public int getIs_free() {
            return is_free;
        }
    }

    public static class UserBean {
        private String head;

        public String getHead() {
            return head;
        }
    }
}
