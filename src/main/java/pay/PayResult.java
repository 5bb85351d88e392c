/*
 * Splits the raw pay result at semicolons and keeps what sits inside the braces of the
 * resultStatus part.
 */
package pay;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, "resultStatus={9000};memo={...};result={...}": 9000 paid, 6001
 * cancelled, 6002 network error, 4000 and 4001 failed.
 */
public class PayResult {
    private String resultStatus = "";

    public PayResult(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // For resultStatus={9000} this keeps 9000; a null or empty input keeps the empty
                // default.
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
