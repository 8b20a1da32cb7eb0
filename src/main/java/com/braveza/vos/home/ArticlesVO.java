/*
 * Gson fills every field from the article's snake_case keys through the annotations, so renaming a
 * Java field keeps parsing working, while a changed JSON key does not. The only logic beyond the
 * getters is toString, which prints just the id, title and like state and leaves out the long
 * description.
 */
package com.braveza.vos.home;

import com.braveza.vos.base.BaseVO;
import com.google.gson.annotations.SerializedName;

/**
 * One news article, in the lists and in the details screen. likeCount and isLiked are the
 * signed-in member's view of it.
 */
public class ArticlesVO extends BaseVO {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("author")
    public String author;
    @SerializedName("type")
    public String type;
    @SerializedName("photo")
    public String photo;
    @SerializedName("description")
    public String description;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * A missing "like_count" or "is_liked" key leaves 0 and false, which look the same as an
     * article nobody has liked.
     */
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("is_liked")
    public boolean isLiked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    @Override
    public String toString() {
        return "ArticlesVO{id=" + id + ", title='" + title + "', likeCount=" + likeCount + ", isLiked=" + isLiked + '}';
    }
}
