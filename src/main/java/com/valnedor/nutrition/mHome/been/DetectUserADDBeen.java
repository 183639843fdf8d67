/*
 * Holds only the top-level code and msg of a reply, with no data part.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 测试人新增、修改的回应
 */
public class DetectUserADDBeen {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
