/*
 * Sets PaymentActivity.paymentRootLayout from the layout's FrameLayout when ButterKnife.bind runs
 * in onCreate, throwing if the view is missing or of another type.
 */
package com.braveza.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.braveza.R;

import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        target.paymentRootLayout = Utils.findRequiredViewAsType(source, R.id.paymentRootLayout,
                "field 'paymentRootLayout'", FrameLayout.class);
    }

  /**
   * Nothing is cleared here, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
