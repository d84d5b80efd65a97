/* Stand-in for the Alipay SDK: no payment can be made here, so payV2 answers "user cancelled" (6001).
   Only a test may change resultStatus (e.g. to "9000", paid). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored and no payment screen appears, unlike the Alipay
     * SDK, whose payV2 carries out the payment for orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
