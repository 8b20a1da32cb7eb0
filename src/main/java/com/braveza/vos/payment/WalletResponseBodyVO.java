package com.braveza.vos.payment;

/**
 * The body of a wallet payment's "Response"; the app reads none of its fields.
 */
public class WalletResponseBodyVO {
}
