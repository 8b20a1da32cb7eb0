/*
 * checkValidity looks up the Samsung Pay package, records its version name and API level, then
 * sets reason from the service id, or -350 if anything throws; describeStatus formats the last
 * check.
 */
package app.pay.ipc;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Checks a partner's call to the Samsung Pay SDK against the device: -999 when the Samsung Pay app
 * is there and the partner has a service id, -350 without the app, -10 without a service id.
 */
public class ValidityChecker {
    public final Context context;
    /** The SDK API level the partner is served at, once the app was found. */
    public String sdkApiLevel = "";
    public String packageVersion = "";
    public int reason;

    public ValidityChecker(Context context) {
        this.context = context;
    }

    public int checkValidity(PartnerInfo partnerInfo, String method) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(BaseServiceClient.SPAY_PACKAGE, 0);
            // String.valueOf writes a null versionName as the text "null" instead of failing.
            packageVersion = String.valueOf(info.versionName);
            sdkApiLevel = "1.1";
            reason = partnerInfo.getServiceId() == null || partnerInfo.getServiceId().isEmpty() ? -10 : -999;
        } catch (Exception e) {
            // A missing package surfaces as NameNotFoundException and lands here; fields set by an
            // earlier call keep their values.
            reason = -350;
        }
        return reason;
    }

    public String describeStatus() {
        return "reason " + reason + ", app version " + packageVersion + ", api level " + sdkApiLevel;
    }
}
