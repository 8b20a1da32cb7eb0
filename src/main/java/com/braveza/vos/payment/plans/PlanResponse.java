/*
 * Gson envelope for the plan request, pairing a status "code" and a "message" with a
 * PlanResponseVO under "response". isSucceeded combines all three into one check.
 */
package com.braveza.vos.payment.plans;

import com.google.gson.annotations.SerializedName;

public class PlanResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("response")
    public PlanResponseVO response;
    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PlanResponseVO getResponse() {
        return response;
    }

    /**
     * Returns true only for a code from 200 to 299, a message exactly equal to "success" and a
     * non-null response. For example, 201 with "success" passes, while 200 with "Success" fails.
     * The && chain skips the message test when the code fails. A null message throws
     * NullPointerException, which is caught so val stays false.
     */
    public boolean isSucceeded() {
        boolean val = false;
        try {
            val = code / 100 == 2 && message.equals("success") && response != null;

        } catch (NullPointerException e) {
        }

        return val;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(PlanResponseVO response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "PlanResponse{" +
                "code = '" + code + '\'' +
                ",response = '" + response + '\'' +
                ",message = '" + message + '\'' +
                "}";
    }
}
