// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask, a billing service no registry serves).
// There is no Alipay here: every payment answers unpaid, resultStatus 4000, and nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments and shows no payment screen, unlike Alipay's PayTask.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={Alipay is not installed};result={}";
    }
}
