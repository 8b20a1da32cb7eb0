package com.garrovo.my2c2psdk.mobile;

/** A mobile wallet payment run from MobilePaymentFragment (SamsungPayPayment). */
public abstract class MobilePayment {
}
