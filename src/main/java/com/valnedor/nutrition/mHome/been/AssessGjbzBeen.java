/*
 * Wraps a single string, the assess group, under data; getData returns null when data was never
 * set.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 按年龄、性别算出的国家标准评估组
 */
public class AssessGjbzBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String assessGroup;

        public String getAssessGroup() {
            return assessGroup;
        }
    }
}
