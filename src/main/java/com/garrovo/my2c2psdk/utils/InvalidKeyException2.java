/*
 * A checked exception that pairs its message with a response code string, which getCode returns to
 * whoever catches it.
 */
package com.garrovo.my2c2psdk.utils;

/**
 * A failure of the SDK's crypto or connection code, with the response code reported for it ("501"
 * unless the thrower names one, e.g. "500" for host and timeout failures).
 */
public class InvalidKeyException2 extends Exception {
    /**
     * Set once in the constructor; the two-argument form stores whatever it is given, null
     * included.
     */
    private final String code;

    public InvalidKeyException2(String message) {
        this(message, "501");
    }

    public InvalidKeyException2(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
