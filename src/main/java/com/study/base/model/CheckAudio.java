/*
 * Extends BaseResponse with DataBean as its type argument. DataBean holds a double score, an
 * is_right int and two strings, right_syllables and wrong_syllables.
 */
package com.study.base.model;

import com.study.base.net.response.BaseResponse;

public class CheckAudio extends BaseResponse<CheckAudio.DataBean> {
    public static class DataBean {
        /**
         * score is a double, so fractional values are kept.
         */
        private double score;
        private int is_right;
        private String right_syllables;
        private String wrong_syllables;

        public double getScore() {
            return score;
        }

        public int getIs_right() {
            return is_right;
        }

        public String getRight_syllables() {
            return right_syllables;
        }

        public String getWrong_syllables() {
            return wrong_syllables;
        }
    }
}
