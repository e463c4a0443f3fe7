// Stand-in for the Alipay SDK (com.alipay.sdk.app) : PayTask, the billing call. No Alipay here, so every order
// comes back unpaid, as when the user leaves the payment: resultStatus "6001".
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 发起支付(在子线程调用)，返回 resultStatus、memo、result
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.d("PayTask", "payV2 " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未支付");
        result.put("result", "");
        return result;
    }
}
