/*
 * Holds an order-list reply, nested as reply, data, list and order entries. No field is set in
 * code, so values come only from reflective parsing.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the order list: data.list holds one entry per order.
 */
public class UserOrderBeen {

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
         * One order. payState 1 is paid, 3 unpaid and 4 cancelled. totalAmount is only shown.
         */
        public static class ListBean {

            private String id;
            /**
             * A separate string from id; the order update body in UserOrderPutBeen takes an order
             * id, not this value.
             */
            private String orderNum;
            private String itemName;
            private int orderType;
            /**
             * An int, so an order that leaves payState out reads as 0. That is none of 1, 3 or 4.
             */
            private int payState;
            /**
             * Kept as a string, so no rounding or currency parsing happens here.
             */
            private String totalAmount;
            /**
             * A raw string; no date parsing happens here.
             */
            private String createDate;

            public String getId() {
                return id;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getItemName() {
                return itemName;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayState() {
                return payState;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
