/*
 * Gson target for a single-article reply. The JSON "code" and "message" keys fill the status
 * fields, and the "response" object is parsed into an ArticlesVO. toString prints all three,
 * showing the article through its own toString.
 */
package com.braveza.vos.articles;

import com.google.gson.annotations.SerializedName;
import com.braveza.vos.home.ArticlesVO;

public class ArticleDetailsResponseVO {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("response")
    public ArticlesVO articlesVO;


    public ArticlesVO getArticlesVO() {
        return articlesVO;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setArticlesVO(ArticlesVO articlesVO) {
        this.articlesVO = articlesVO;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ArticleDetailsResponseVO{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", articlesVO=" + articlesVO +
                '}';
    }
}
