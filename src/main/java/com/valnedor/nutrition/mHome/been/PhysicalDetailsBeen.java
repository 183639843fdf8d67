/*
 * Models a response with an int code, a message and a list of DataBean rows. Each row describes
 * one test with member fields, status, source, model name, test id and a BigDecimal average. Both
 * levels implement Serializable, and every accessor stores or returns its value unchanged.
 */
package com.valnedor.nutrition.mHome.been;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 体质检测详情
 */
public class PhysicalDetailsBeen implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean implements Serializable, so the outer object serializes whether or not data holds
     * DataBean instances.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field except average is text, including memberage and membersex, so comparing them
         * compares strings; e.g. "9" sorts after "10".
         */
        private String addsource;
        private String assessstatus;
        /**
         * BigDecimal holds the average exactly in decimal, so a value such as 0.1 carries no
         * binary rounding, and it is itself Serializable, which keeps DataBean serializable.
         */
        private BigDecimal average;
        private String memberage;
        private String membername;
        private String membersex;
        private String modelname;
        private String testid;

        public BigDecimal getAverage() {
            return average;
        }

        public void setAverage(BigDecimal average) {
            this.average = average;
        }

        public String getMemberage() {
            return memberage;
        }

        public void setMemberage(String memberage) {
            this.memberage = memberage;
        }

        public String getModelname() {
            return modelname;
        }

        public void setModelname(String modelname) {
            this.modelname = modelname;
        }

        public String getTestid() {
            return testid;
        }

        public void setTestid(String testid) {
            this.testid = testid;
        }

        public String getMembersex() {
            return membersex;
        }

        public void setMembersex(String membersex) {
            this.membersex = membersex;
        }

        public String getAssessstatus() {
            return assessstatus;
        }

        public void setAssessstatus(String assessstatus) {
            this.assessstatus = assessstatus;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

        public String getAddsource() {
            return addsource;
        }

        public void setAddsource(String addsource) {
            this.addsource = addsource;
        }
    }
}
