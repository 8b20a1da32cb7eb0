/*
 * Gson fills these two page numbers from a list response's "pagination" object by their snake_case
 * keys; a key the server leaves out stays 0.
 */
package com.braveza.vos;

import com.google.gson.annotations.SerializedName;

/**
 * The page a list response holds and the last page there is.
 */
public class Pagination {
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
