// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served here): no payment can be made, so payV2 answers user-cancelled ("6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The activity would host the payment screen; the stand-in shows none. */
    public PayTask(Activity activity) {
    }

    /** Blocking in the real SDK; here it answers at once with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
