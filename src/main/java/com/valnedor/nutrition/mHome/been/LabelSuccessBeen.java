package com.valnedor.nutrition.mHome.been;

/**
 * 只带 code 和 msg 的回应
 */
public class LabelSuccessBeen {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
