/*
 * Extends BaseResponse with DataBean as its type argument and adds a grade list of its own.
 * DataBean.grade is an int while GradeBean.id is a string, so matching a user's grade to a
 * GradeBean means converting one side, e.g. int 3 against id "3". The grade list reads as null if
 * never set.
 */
package com.study.base.model;

import com.study.base.net.response.BaseResponse;

import java.util.List;

public class UserIntro extends BaseResponse<UserIntro.DataBean> {
    private List<GradeBean> grade;

    public List<GradeBean> getGrade() {
        return grade;
    }

    public static class DataBean {
        private String head;
        private String nick_name;
        private String age;
        private int sex;
        private int grade;
        private String progress;

        public String getHead() {
            return head;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getGrade() {
            return grade;
        }

        public String getProgress() {
            return progress;
        }
    }

    public static class GradeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
