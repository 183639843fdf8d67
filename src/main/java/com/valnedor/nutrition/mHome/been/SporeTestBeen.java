/*
 * Assessment items: data lists DataBean entries, which have setters only for assessvalue,
 * switchselete and value, the fields that change after loading.
 */
package com.valnedor.nutrition.mHome.been;

import java.io.Serializable;
import java.util.List;

/**
 * 测评项目，整个列表放进 Intent 传给录入页
 */
public class SporeTestBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so that a List of these can be put in an Intent extra; all fields are Strings
     * or a boolean, and those serialize by default.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String itemname;
        private String itemunitzh;
        private String assessvalue;
        private String addsource;
        private String assessgroup;
        private boolean switchselete;
        /**
         * value has a setter but no getter, so nothing in this class reads it back.
         */
        private String value;

        public String getId() {
            return id;
        }

        public String getItemname() {
            return itemname;
        }

        public String getItemunitzh() {
            return itemunitzh;
        }

        public String getAssessvalue() {
            return assessvalue;
        }

        public void setAssessvalue(String assessvalue) {
            this.assessvalue = assessvalue;
        }

        public String getAddsource() {
            return addsource;
        }

        public String getAssessgroup() {
            return assessgroup;
        }

        public boolean isSwitchselete() {
            return switchselete;
        }

        public void setSwitchselete(boolean switchselete) {
            this.switchselete = switchselete;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
