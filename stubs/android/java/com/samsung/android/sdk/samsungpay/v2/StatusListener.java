/*
 * Stand-in for the Samsung Pay SDK's status callback (not served by any registry).
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    /** status: 0 not supported, 1 not ready (extra "errorReason" tells why), 2 ready. */
    void onSuccess(int status, Bundle extra);

    void onFail(int errorCode, Bundle extra);
}
