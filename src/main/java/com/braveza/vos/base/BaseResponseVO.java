/*
 * Gson reads the envelope's code and message into these fields; subclasses add their own payload.
 */
package com.braveza.vos.base;

import com.google.gson.annotations.SerializedName;

/**
 * The "code" and "message" of the server's envelope. The home sections extend it too, so one list
 * holds them all.
 */
public class BaseResponseVO {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Any code from 200 to 299; a missing code (0) fails.
     */
    public boolean isSuccessful() {
        // Integer division groups codes by hundreds: 201 / 100 is 2 and passes, 299 passes, and
        // 300 and 199 fail.
        return code / 100 == 2;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message='" + message + "'}";
    }
}
