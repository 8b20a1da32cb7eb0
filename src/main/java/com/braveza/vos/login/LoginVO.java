/*
 * Login request model whose fields Gson maps to the keys "mesid", "password" and "device". The
 * constructor takes the two credentials, and the device tag starts as "android".
 */
package com.braveza.vos.login;

import com.google.gson.annotations.SerializedName;
import com.braveza.vos.base.BaseVO;

public class LoginVO extends BaseVO {
    @SerializedName("mesid")
    public String mesID;
    @SerializedName("password")
    public String password;
    /**
     * This field has no setter, so every instance keeps "android" unless the public field is
     * assigned directly.
     */
    @SerializedName("device")
    public String device = "android";

    public LoginVO(String mesID, String password) {
        this.mesID = mesID;
        this.password = password;
    }

    public String getMesID() {
        return mesID;
    }

    public String getPassword() {
        return password;
    }

    public void setMesID(String mesID) {
        this.mesID = mesID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "LoginVO{" +
                "mesID='" + mesID + '\'' +
                ", password='" + password + '\'' +
                ", device='" + device + '\'' +
                '}';
    }
}
