/*
 * Robolectric test of the SDK's card form. Each row of cases breaks one field of a card that the
 * other rows treat as valid, and the form's submit must answer with the matching error toast. The
 * row fields are number, expiry as MMYY, CVV, country and the expected message. The first row
 * changes only the last digit of the number. The next two give month 13 and a month already past.
 * The fourth has a two-digit CVV and the last has country XX.
 */
package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.CreditCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SDK's card form refuses card fields that are not valid. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    @Test
    public void invalidCardFieldsAreRefusedInTheForm() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1003");
        CreditCardFragment form = payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc));
        String[][] cases = {
                {"4111111111111112", "1230", "123", "MM", form.getString(R.string.my2c2pSDK_err_invalid_pan)},
                {"4111111111111111", "1320", "123", "MM", form.getString(R.string.my2c2pSDK_err_invalid_expiry_date)},
                {"4111111111111111", "0120", "123", "MM", form.getString(R.string.my2c2pSDK_err_invalid_expiry_date)},
                {"4111111111111111", "1230", "12", "MM", form.getString(R.string.my2c2pSDK_err_invalid_cvv2)},
                {"4111111111111111", "1230", "123", "XX", form.getString(R.string.my2c2pSDK_empty_panCountry)},
        };
        for (String[] c : cases) {
            SdkPayment.payByCard(form, c[0], c[1], c[2], c[3]);
            // The message joins the row's inputs so a failing assertion names the case that
            // failed.
            assertEquals(c[0] + " " + c[1] + " " + c[2] + " " + c[3], c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submissions ends the payment: the SDK activity is still open.
        assertFalse(payment.sdk.isFinishing());
    }
}
