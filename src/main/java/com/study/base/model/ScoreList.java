package com.study.base.model;

import java.util.List;

public class ScoreList {
    private String score;
    private String rule;
    private List<ListBean> list;

    public String getScore() {
        return score;
    }

    public String getRule() {
        return rule;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
