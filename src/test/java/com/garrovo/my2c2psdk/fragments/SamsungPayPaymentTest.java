/*
 * Runs the SAMSUNGPAY channel on a device that has the package named by
 * BaseServiceClient.SPAY_PACKAGE, once with its PartnerService bindable and once without. The
 * helper registers the package with Robolectric's package manager. It then either maps the service
 * component to the given PartnerService or marks the service action unbindable, and only after
 * that chooses the channel, so the binding setup is in place first. A bound service reaches the
 * declining gateway; an unbound one ends in code 501.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageInfo;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.SdkPayment;
import com.samsung.android.spay.PartnerService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pay.ipc.BaseServiceClient;
import testsupport.Gateway;

@RunWith(RobolectricTestRunner.class)
public class SamsungPayPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    /** The Samsung Pay app of this device (its package); its partner service is bound when given. */
    private static SdkPayment samsungPayChosen(PartnerService service) throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = BaseServiceClient.SPAY_PACKAGE;
        app.versionName = "1.0";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        if (service != null) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(app.packageName, PartnerService.class.getName()), service);
        } else {
            // Any bind to this action then fails, which is the path the second test covers.
            shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BaseServiceClient.SPAY_SERVICE_ACTION);
        }
        SdkPayment payment = SdkPayment.started("MES-1001");
        payment.choose("Samsung Pay");
        return payment;
    }

    @Test
    public void samsungPayGoesToTheGatewayAndIsDeclined() throws Exception {
        My2c2pResponse response = samsungPayChosen(new PartnerService()).result();

        // The fail reason is the assertion message, so an unexpected code shows why.
        assertEquals(response.getFailReason(), "05", response.getRespCode());
        assertEquals("SAMSUNGPAY", response.getPaymentChannel());
    }

    @Test
    public void samsungPayWithoutItsServiceFails() throws Exception {
        My2c2pResponse response = samsungPayChosen(null).result();

        assertEquals("501", response.getRespCode());
        assertEquals("The Samsung Pay payment failed.", response.getFailReason());
    }
}
