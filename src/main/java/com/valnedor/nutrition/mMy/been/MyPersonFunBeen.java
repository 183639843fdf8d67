package com.valnedor.nutrition.mMy.been;

/**
 * Reply of the latest function assessment of a tester. code 0 means success; data is null when
 * there is none.
 */
public class MyPersonFunBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String proposedProjects;
        private String createDate;
        private String updateDate;

        public String getProposedProjects() {
            return proposedProjects;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
