/*
 * Gson-mapped keyword entry holding an id, a name and a num value. Each is read from the JSON key
 * in its annotation and is exposed only through getters.
 */
package com.brabezo.www.app.video.search.input;

import com.google.gson.annotations.SerializedName;

public class Keyword {
    @SerializedName("keyword_id")
    private String keywordId;
    @SerializedName("name")
    private String name;
    @SerializedName("num")
    private String num;

    public String getKeywordId() {
        return keywordId;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
