/*
 * Book info reusing BookDetails.InfoBean, three int flags (isExistQualityCourse, isOpenMagicBox,
 * is_buy) and a list of questions, each with an id, an int type and an int is_study flag. Every
 * int flag reads 0 when unset.
 */
package com.study.base.model;

import java.util.List;

public class ScanShow {
    private BookDetails.InfoBean info;
    private int isExistQualityCourse;
    private int isOpenMagicBox;
    private int is_buy;
    private List<QuestionBean> question;

    public BookDetails.InfoBean getInfo() {
        return info;
    }

    public int getIsExistQualityCourse() {
        return isExistQualityCourse;
    }

    public int getIsOpenMagicBox() {
        return isOpenMagicBox;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public static class QuestionBean {
        private String id;
        private int type;
        private int is_study;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getIs_study() {
            return is_study;
        }
    }
}
