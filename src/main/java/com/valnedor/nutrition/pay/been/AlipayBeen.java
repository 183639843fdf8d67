package com.valnedor.nutrition.pay.been;

/**
 * Reply of the Alipay order: data is the signed order string handed to PayTask.
 */
public class AlipayBeen {

    private String data;

    public String getData() {
        return data;
    }
}
