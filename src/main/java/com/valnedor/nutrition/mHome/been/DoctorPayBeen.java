/*
 * Holds an order reply with code and msg at the top level and, under data, the order number, order
 * id and total amount.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 下单的回应：code 1 要支付，0 不用支付
 */
public class DoctorPayBeen {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNum;
        private String orderId;
        /**
         * totalAmount is a double, so it reads 0.0 when the reply leaves it out, while orderNum
         * and orderId read null.
         */
        private double totalAmount;

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
