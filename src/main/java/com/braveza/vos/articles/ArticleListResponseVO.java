/*
 * Gson target for an article list reply. The JSON "code" and "message" keys become status fields,
 * and the "response" object is parsed into an ArticlesResponseVO. The SerializedName mapping lets
 * that field be named responseVO instead of after its JSON key.
 */
package com.braveza.vos.articles;

import com.google.gson.annotations.SerializedName;
import com.braveza.vos.home.ArticlesResponseVO;

public class ArticleListResponseVO {

    @SerializedName("code")
    public int code;


    @SerializedName("message")
    public String message;

    @SerializedName("response")
    public ArticlesResponseVO responseVO;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArticlesResponseVO getResponseVO() {
        return responseVO;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseVO(ArticlesResponseVO responseVO) {
        this.responseVO = responseVO;
    }

    @Override
    public String toString() {
        return "ArticleListResponseVO{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", responseVO=" + responseVO +
                '}';
    }
}
