package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the membership packages: data holds the monthly, quarterly and annual packages, in
 * that order.
 */
public class MyVipBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One membership package. comboAttrList holds the monthly allowance of each assessment.
     */
    public static class DataBean {

        private String id;
        private double price;
        private List<ComboAttrListBean> comboAttrList;

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public List<ComboAttrListBean> getComboAttrList() {
            return comboAttrList;
        }

        public static class ComboAttrListBean {

            private int itemValue;

            public int getItemValue() {
                return itemValue;
            }
        }
    }
}
