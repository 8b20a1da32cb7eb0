/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by any registry). There is no
 * Alipay app here to take a payment link over, so no link is intercepted and the web view loads it
 * itself.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** false: the link was not taken over and the callback is never called. */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
