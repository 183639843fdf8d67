/*
 * Holds the user's expert consultations, nested as reply, data, list and consultation entries. No
 * field is set in code, so values come only from reflective parsing.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the user's expert consultations: data.list holds one entry per consultation.
 * payStatus 0 means unpaid.
 */
public class MyExpertBeen {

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

            /**
             * The consultation's key, kept apart from its question text in conditions.
             */
            private String id;
            private String conditions;
            private String createDate;
            /**
             * An int, so an entry that leaves payStatus out reads as 0 and therefore as unpaid.
             */
            private int payStatus;

            public String getId() {
                return id;
            }

            public String getConditions() {
                return conditions;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getPayStatus() {
                return payStatus;
            }
        }
    }
}
