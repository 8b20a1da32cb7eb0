/*
 * Adds nothing to PaymentActivity but a launch intent that targets this class and puts "for
 * payment" under the "default" extra key.
 */
package com.braveza.activities;

import android.content.Context;
import android.content.Intent;

/**
 * The membership screen opened from the profile's subscription button: the payment screen's plans,
 * trial and payment, started "for payment", so back returns to the profile.
 */
public class SubscriptionActivity extends PaymentActivity {

    public static Intent createIntent(final Context context) {
        return new Intent(context, SubscriptionActivity.class).putExtra("default", "for payment");
    }
}
