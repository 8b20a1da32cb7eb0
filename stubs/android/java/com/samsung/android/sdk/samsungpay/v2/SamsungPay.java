/*
 * Stand-in for the Samsung Pay SDK's client (not served by any registry). The status check hands
 * on to the SDK pieces of the app (app.pay.ipc: ValidityResultHandler, ValidityChecker), which look
 * for the Samsung Pay app on the device.
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.pay.ipc.BaseServiceClient;
import app.pay.ipc.PartnerInfo;
import app.pay.ipc.ValidityResultHandler;

public class SamsungPay {
    private final Context context;
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    /** Answers synchronously with the status (0, 1 or 2) and the reason in "errorReason". */
    public void getSamsungPayStatus(final StatusListener listener) {
        // The listener's onFail is never called here; the SDK calls it when the status check
        // itself fails.
        new ValidityResultHandler(context, partnerInfo, "getSamsungPayStatus") {
            @Override
            public void onResult(int status, Bundle bundle) {
                listener.onSuccess(status, bundle);
            }
        };
    }

    /** Opens the Samsung Pay app so the user finishes its setup. */
    public void activateSamsungPay() {
        openApp("com.samsung.android.spay.ACTIVATE");
    }

    /** Opens the Samsung Pay app's update page. */
    public void goToUpdatePage() {
        openApp("com.samsung.android.spay.UPDATE");
    }

    private void openApp(String action) {
        Intent intent = new Intent(action).setPackage(BaseServiceClient.SPAY_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no Samsung Pay app to open
        }
    }
}
