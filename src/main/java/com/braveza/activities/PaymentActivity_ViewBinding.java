package com.braveza.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.braveza.R;

import f.b.a;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        target.paymentRootLayout = a.a(source, R.id.paymentRootLayout,
                "field 'paymentRootLayout'", FrameLayout.class);
    }

}
