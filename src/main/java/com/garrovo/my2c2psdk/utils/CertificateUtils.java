/*
 * Decodes Base64 keys after removing all whitespace and line breaks; a null key throws
 * NullPointerException.
 */
package com.garrovo.my2c2psdk.utils;

import org.spongycastle.util.encoders.Base64;

public class CertificateUtils {
    /** The bytes of a key held as Base64 text (line breaks allowed). */
    public static byte[] decodeKey(String key) {
        return Base64.decode(key.replaceAll("\\s", ""));
    }
}
