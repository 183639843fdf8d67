/*
 * Builds one function-test submission through setters: member details, height and weight as
 * strings, a user id, orderSource, a double totalAmount and a list of answered items. There are no
 * getters, and each field stays null or 0 until its setter runs.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 功能测评提交
 */
public class FunctionDeteBeen {

    private String birthday;
    private String memberId;
    private String memberName;
    private String memberSex;
    private String height;
    private String weight;
    private String userId;
    private int orderSource;
    private double totalAmount;
    private List<OptListBean> optList;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The list reference is stored as given, so items added to or removed from that list after
     * this call also show up here.
     */
    public void setOptList(List<OptListBean> optList) {
        this.optList = optList;
    }

    /**
     * An answered item holds an item name, an int score and a problem text, all set through
     * setters. It is a separate type from FunQuestBeen's options.
     */
    public static class OptListBean {

        private String item;
        private int score;
        private String problem;

        public void setItem(String item) {
            this.item = item;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }
    }
}
