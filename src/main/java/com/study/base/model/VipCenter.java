/*
 * Response model for the VIP center reply: the usual status/msg/data envelope whose data is a list
 * of DataBean entries, plus a top-level userInfo object parsed next to it. Gson fills every field
 * by name through reflection, since no setters exist except one.
 */
package com.study.base.model;

import com.study.base.net.response.BaseResponse;

import java.util.List;

public class VipCenter extends BaseResponse<List<VipCenter.DataBean>> {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class DataBean {
        private String title;
        private String money;
        /**
         * The only field with a setter, so its value can be changed after parsing; what its int
         * values mean is left to callers.
         */
        private int select;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }

    public static class UserInfoBean {
        private String head;
        private String nick_name;
        private String dj;

        public String getHead() {
            return head;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getDj() {
            return dj;
        }
    }
}
