/*
 * Physical-fitness and constitution submission: the outer fields carry order, payment, source and
 * user data and are set through setters only, with no getters. The items travel in listMap as text
 * instead of a nested list. ListMapBean describes one item and is filled through its setters; of
 * its fields, only id and assessitem can be read back.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 体能、体质测评提交；listMap 是 ListMapBean 列表的 JSON 文本
 */
public class SporttextViewBeen {

    private double totalAmount;
    private int orderType;
    private int orderSource;
    private int payType;
    private String source;
    private String userId;
    /**
     * A String, not a List, so when this object is serialized the items appear as one escaped
     * string value and not as nested objects.
     */
    private String listMap;

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setListMap(String listMap) {
        this.listMap = listMap;
    }

    public static class ListMapBean {

        private String id;
        private String addsource;
        private String assessitem;
        private String assessvalue;
        private String assessgroup;
        /**
         * assessage is an int while assesssex is a String, unlike the int sex fields of the other
         * beans.
         */
        private int assessage;
        private String assesssex;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAddsource(String addsource) {
            this.addsource = addsource;
        }

        public String getAssessitem() {
            return assessitem;
        }

        public void setAssessitem(String assessitem) {
            this.assessitem = assessitem;
        }

        public void setAssessvalue(String assessvalue) {
            this.assessvalue = assessvalue;
        }

        public void setAssessgroup(String assessgroup) {
            this.assessgroup = assessgroup;
        }

        public void setAssessage(int assessage) {
            this.assessage = assessage;
        }

        public void setAssesssex(String assesssex) {
            this.assesssex = assesssex;
        }
    }
}
