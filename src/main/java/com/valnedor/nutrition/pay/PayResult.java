package com.valnedor.nutrition.pay;

import java.util.Map;

/**
 * The result of an Alipay payment, read from the map that PayTask.payV2 returns. resultStatus
 * "9000" means paid; result is the signed reply of the payment.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
