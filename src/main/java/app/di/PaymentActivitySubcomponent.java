/*
 * Dagger-android injector factory type for PaymentActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.PaymentActivity;

public interface PaymentActivitySubcomponent extends dagger.android.AndroidInjector.Factory<PaymentActivity> {
}
