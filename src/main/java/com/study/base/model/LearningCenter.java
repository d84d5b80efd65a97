/*
 * Diamonds and gold counts as strings, plus two lists of picture tiles: courses keyed by course_id
 * and achievements keyed by book_id. The two item types differ only in which id they carry, so
 * code opening an item must know which list it came from.
 */
package com.study.base.model;

import java.util.List;

public class LearningCenter {
    private String diamonds;
    private String gold;
    private List<CourseBean> course;
    private List<AchievementBean> achievement;

    public String getDiamonds() {
        return diamonds;
    }

    public String getGold() {
        return gold;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<AchievementBean> getAchievement() {
        return achievement;
    }

    public static class CourseBean {
        private String course_id;
        private String pic;

        public String getCourse_id() {
            return course_id;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class AchievementBean {
        private String book_id;
        private String pic;

        public String getBook_id() {
            return book_id;
        }

        public String getPic() {
            return pic;
        }
    }
}
