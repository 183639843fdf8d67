/*
 * Holds a sport-test result: a status code and message at the top, plus a DataBean. The DataBean
 * carries an untyped proposedProjectsMap and a list of SportTestlistMapBean records, each
 * describing one assessed test item for a member. Every field is private and reached through a
 * plain getter/setter pair that stores or returns the value with no checks or copying. Fields
 * never set keep Java defaults: null for references and 0 for the int fields.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

public class MySportBeen {

    /**
     * Nothing in this class interprets code or msg; they are stored and returned as given.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as Object, so any value assigned is kept untyped, and callers must cast or
         * inspect it before use.
         */
        private Object proposedProjectsMap;
        /**
         * Null until set. getSportTestlistMap returns this same list reference, so changes made
         * through it affect this object.
         */
        private List<SportTestlistMapBean> sportTestlistMap;

        public Object getProposedProjectsMap() {
            return proposedProjectsMap;
        }

        public void setProposedProjectsMap(Object proposedProjectsMap) {
            this.proposedProjectsMap = proposedProjectsMap;
        }

        public List<SportTestlistMapBean> getSportTestlistMap() {
            return sportTestlistMap;
        }

        public void setSportTestlistMap(List<SportTestlistMapBean> sportTestlistMap) {
            this.sportTestlistMap = sportTestlistMap;
        }

        /**
         * One test item record: who was tested (name, age and sex, all as strings), which item
         * with its type and units, and the assessment as both numbers (grade, value) and strings
         * (level, status, group).
         */
        public static class SportTestlistMapBean {

            /**
             * Keeps its capitalized spelling, as does AssessGroup; the accessor names getAddDate
             * and getAssessGroup follow these spellings.
             */
            private String AddDate;
            private String AssessGroup;
            private String addsource;
            /**
             * The int fields read as 0 when never set, so a real 0 cannot be told apart from a
             * missing value.
             */
            private int assessgrade;
            private String assesslevel;
            private String assessstatus;
            private int assessvalue;
            private int id;
            private String itemname;
            private String itemtype;
            private String itemunit;
            private String itemunitzh;
            private String memberage;
            private String membername;
            private String membersex;
            private String modelname;

            /**
             * testid is declared below its accessors; field placement in a class body does not
             * affect access, so these work like the other pairs.
             */
            public String getTestid() {
                return testid;
            }

            public void setTestid(String testid) {
                this.testid = testid;
            }

            private String testid;

            public String getAddDate() {
                return AddDate;
            }

            public void setAddDate(String AddDate) {
                this.AddDate = AddDate;
            }

            public String getItemunitzh() {
                return itemunitzh;
            }

            public void setItemunitzh(String itemunitzh) {
                this.itemunitzh = itemunitzh;
            }


            public String getMemberage() {
                return memberage;
            }

            public void setMemberage(String memberage) {
                this.memberage = memberage;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public String getAssesslevel() {
                return assesslevel;
            }

            public void setAssesslevel(String assesslevel) {
                this.assesslevel = assesslevel;
            }

            public String getModelname() {
                return modelname;
            }

            public void setModelname(String modelname) {
                this.modelname = modelname;
            }

            public String getItemunit() {
                return itemunit;
            }

            public void setItemunit(String itemunit) {
                this.itemunit = itemunit;
            }

            public String getMembersex() {
                return membersex;
            }

            public void setMembersex(String membersex) {
                this.membersex = membersex;
            }

            public String getAssessGroup() {
                return AssessGroup;
            }

            public void setAssessGroup(String AssessGroup) {
                this.AssessGroup = AssessGroup;
            }

            public String getItemtype() {
                return itemtype;
            }

            public void setItemtype(String itemtype) {
                this.itemtype = itemtype;
            }

            public int getAssessgrade() {
                return assessgrade;
            }

            public void setAssessgrade(int assessgrade) {
                this.assessgrade = assessgrade;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAssessvalue() {
                return assessvalue;
            }

            public void setAssessvalue(int assessvalue) {
                this.assessvalue = assessvalue;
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
}
