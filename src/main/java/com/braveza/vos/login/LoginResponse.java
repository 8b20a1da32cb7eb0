/*
 * Gson envelope for the login reply, holding a status "code", a "message" and, under "response",
 * the token, its type and the user record.
 */
package com.braveza.vos.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("response")
    public LoginResponseBodyVO response;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LoginResponseBodyVO getResponse() {
        return response;
    }

    /**
     * Uses the same hundreds test as the job list, so codes 200 through 299 count as success
     * (201/100 == 2). The response body is not checked for null here.
     */
    public boolean isSuccessfullyLogined(){
        return code/100==2;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(LoginResponseBodyVO response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", response=" + response +
                '}';
    }
}
