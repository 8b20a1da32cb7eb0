/*
 * Stand-in for the Samsung Pay SDK's card of the payment sheet (not served by any registry).
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

public class CardInfo {
}
