/*
 * Body of a login reply as parsed by Gson, holding the "token" string, its "type" string and the
 * signed-in user as a UserVO under "user".
 */
package com.braveza.vos.login;

import com.google.gson.annotations.SerializedName;
import com.braveza.vos.profile.UserVO;

public class LoginResponseBodyVO {
    @SerializedName("token")
    public String token;
    @SerializedName("type")
    public String type;
    /**
     * The annotation fixes the JSON key as "user", so renaming this Java field does not change
     * parsing.
     */
    @SerializedName("user")
    public UserVO userData;

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public UserVO getUserData() {
        return userData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserData(UserVO userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        return "LoginResponseBodyVO{" +
                "type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", userData=" + userData +
                '}';
    }
}
