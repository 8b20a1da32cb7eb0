/*
 * Stand-in for the Alipay SDK's H5PayResultModel (not served by any registry).
 */
package com.alipay.sdk.util;

public class H5PayResultModel {
    private String returnUrl;

    public String getReturnUrl() {
        // Always null in this stub, because nothing sets returnUrl.
        return returnUrl;
    }
}
