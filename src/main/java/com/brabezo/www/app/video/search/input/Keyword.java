package com.brabezo.www.app.video.search.input;

import c.k.a.v.c_2;

/**
 * Popular search keyword from the keyword list request; every field is kept as a string.
 */
public class Keyword {
    @c_2("keyword_id")
    private String keywordId;
    @c_2("name")
    private String name;
    @c_2("num")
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
