package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of a health-record list: data.list holds one record per assessment.
 */
public class HealthBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One health record. payStatus 0 means unpaid; status 1 means the report is ready and 0 that the
         * test is still running. module is the assessment number (1 to 17).
         */
        public static class ListBean {

            private String id;
            private int module;
            private String moduleName;
            private String name;
            private String createDate;
            private int payStatus;
            private int status;
            private String url;

            public String getId() {
                return id;
            }

            public int getModule() {
                return module;
            }

            public String getModuleName() {
                return moduleName;
            }

            public String getName() {
                return name;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
