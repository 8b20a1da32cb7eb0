/*
 * Wraps a profile API reply: a numeric result code, the user payload bound from "response", and a
 * message, all filled by Gson.
 */
package com.braveza.vos.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("response")
    public UserVO userVO;
    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public boolean isSuccessful() {
        // Integer division keeps the hundreds digit, so only codes 200 to 299 pass: 204 / 100 = 2
        // gives true, while 302 / 100 = 3 and 99 / 100 = 0 give false.
        return code / 100 == 2;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }

    @Override
    public String toString() {
        return "ProfileResponse{" +
                "code = '" + code + '\'' +
                ",userVO = '" + userVO + '\'' +
                ",message = '" + message + '\'' +
                "}";
    }
}
