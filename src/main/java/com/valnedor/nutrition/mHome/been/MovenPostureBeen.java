/*
 * Holds posture test records under data.list; each record has an id, a name, a createDate string,
 * and int status and payStatus values.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 动作姿态测评记录
 */
public class MovenPostureBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String createDate;
            /**
             * 1 报告已出
             */
            private int status;
            /**
             * 0 未支付
             */
            private int payStatus;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Both ints read 0 when absent. For payStatus that is the unpaid value, and for status
             * it is not the report-ready 1.
             */
            public int getStatus() {
                return status;
            }

            public int getPayStatus() {
                return payStatus;
            }
        }
    }
}
