package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.choose;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.result;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;

import app.pay.ipc.BaseServiceClient;
import com.samsung.android.spay.PartnerService;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Gateway;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SamsungPayPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    /** The Samsung Pay app of this device (its package); its partner service is bound when given. */
    private static void samsungPayApp(PartnerService service) {
        PackageInfo app = new PackageInfo();
        app.packageName = BaseServiceClient.SPAY_PACKAGE;
        app.versionName = "1.0";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        if (service != null) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(app.packageName, PartnerService.class.getName()), service);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BaseServiceClient.SPAY_SERVICE_ACTION);
        }
    }

    @Test
    public void samsungPayGoesToTheGatewayAndIsDeclined() throws Exception {
        samsungPayApp(new PartnerService());
        MobilePaymentFragment form = (MobilePaymentFragment) choose("Samsung Pay");
        My2c2pResponse response = result(form);

        assertEquals(response.getFailReason(), "05", response.getRespCode());
        assertEquals("SAMSUNGPAY", response.getPaymentChannel());
    }

    @Test
    public void samsungPayWithoutItsServiceFails() throws Exception {
        samsungPayApp(null);
        My2c2pResponse response = result(choose("Samsung Pay"));

        assertEquals("501", response.getRespCode());
        assertEquals("The Samsung Pay payment failed.", response.getFailReason());
    }
}
