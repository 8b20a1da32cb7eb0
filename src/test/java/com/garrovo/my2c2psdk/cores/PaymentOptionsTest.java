/*
 * Robolectric test of the SDK's opening page once the merchant details have come back from the
 * gateway. It checks the header's merchant name, formatted amount and invoice number, which is the
 * app's order number. It then collects the payment type titles: installments come first and the
 * card and counter types are present. A type that needs an app absent from the device is left out.
 * Every listed type must have exactly one row in the list view.
 */
package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/** Payment options: the SDK asks the gateway for the merchant and the types it allows. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsTest {

    @Test
    public void theMerchantAndItsPaymentTypesAreShown() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1001");
        My3DSActivity sdk = payment.sdk;

        assertEquals("YE Members Association", App.text(sdk.merchantNameText));
        assertEquals("MMK 15000.00", App.text(sdk.amountText));
        assertEquals(payment.app.getOrderNumber(), App.text(sdk.invoiceNoText));
        List<String> titles = new ArrayList<>();
        for (PaymentTypeInfo type : sdk.paymentFragment.paymentTypes) {
            titles.add(type.getPaymentTypeTitle());
        }
        assertEquals("Installment plan", titles.get(0));
        assertTrue(titles.contains(sdk.getString(R.string.my2c2pSDK_payment_type_cc)));
        assertTrue(titles.contains(sdk.getString(R.string.my2c2pSDK_payment_type_counter)));
        assertTrue(titles.contains("GCash"));
        // no Samsung Pay app on this device
        assertFalse(titles.contains("Samsung Pay"));
        // The adapter count equals the number of types, so the filtering happens before the list
        // is filled rather than by hiding rows.
        assertEquals(titles.size(), ((ListView) sdk.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
