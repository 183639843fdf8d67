// Stand-in for the Alipay SDK's PayTask: a billing stand-in. No payment is ever made here; payV2
// always answers unpaid (resultStatus "6001"). Only a test may set it to paid through `answer`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus every payV2 call answers. Only tests change it. */
    public static String answer = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("result", "");
        return result;
    }
}
