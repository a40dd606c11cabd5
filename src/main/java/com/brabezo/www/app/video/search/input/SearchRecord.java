package com.brabezo.www.app.video.search.input;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the locally stored search history, kept as Gson JSON.
 */
public class SearchRecord {
    @SerializedName("keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
