/*
 * Carries the detection type number, order id, order number and user id for one request, all set
 * in the constructor, with no getters.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 用一次免费受邀测评支付订单
 */
public class InvitBeen {

    private int detectionType;
    private String orderId;
    private String orderNum;
    private String userId;

    public InvitBeen(int detectionType, String orderId, String orderNum, String userId) {
        this.detectionType = detectionType;
        this.orderId = orderId;
        this.orderNum = orderNum;
        this.userId = userId;
    }
}
