/*
 * Runs the validity check as soon as it is constructed and records the SDK API level into the
 * partner's Bundle. It then maps the check's reason to a coarse resultCode and hands the code and
 * the result Bundle to the subclass's onResult. Because onResult is called from inside the
 * constructor, subclass field initializers have not yet run when it executes.
 */
package app.pay.ipc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public abstract class ValidityResultHandler {
    public int resultCode;
    public Bundle result = new Bundle();

    public ValidityResultHandler(Context context, PartnerInfo partnerInfo, String method) {
        ValidityChecker checker = new ValidityChecker(context);
        int reason = checker.checkValidity(partnerInfo, method);
        // partnerInfo must be non-null, since its data field is read here.
        Bundle data = partnerInfo.data;
        if (data != null && !checker.sdkApiLevel.isEmpty()) {
            data.putString("PartnerSdkApiLevel", checker.sdkApiLevel);
        }
        result.putInt("errorReason", reason);
        // Map the error reason to a coarse status: 2, 1 or 0
        int code = 0;
        // For example, -999 gives 2 and -10 gives 1, while -351 or -360 give 0 without logging.
        // Any unlisted reason also gives 0, but it is logged together with the checker's status.
        if (reason != -999) {
            if (reason != -361 && reason != -360) {
                if (reason != -357 && reason != -356 && reason != -11 && reason != -10) {
                    switch (reason) {
                        case -352:
                        case -351:
                        case -350:
                            break;
                        default:
                            Log.e("SPAYSDK:SpayValidity",
                                    new StringBuilder("sdk can not catch spay status. ").append(checker.describeStatus()).toString());
                            break;
                    }
                } else {
                    code = 1;
                }
            }
        } else {
            code = 2;
        }
        resultCode = code;
        onResult(resultCode, result);
    }

    public abstract void onResult(int resultCode, Bundle result);
}
