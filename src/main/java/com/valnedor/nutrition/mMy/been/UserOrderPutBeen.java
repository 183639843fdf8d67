package com.valnedor.nutrition.mMy.been;

/**
 * Body of an order update: the order id and its new payState (4 cancels it), with the pay type.
 */
public class UserOrderPutBeen {

    private String id;
    private int payState;
    private int payType;

    public UserOrderPutBeen(String id, int payState, int payType) {
        this.id = id;
        this.payState = payState;
        this.payType = payType;
    }
}
