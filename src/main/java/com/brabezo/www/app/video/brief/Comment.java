/*
 * A comment as Gson maps it from the server's keys: its text, a preformatted time string and the
 * author's account, each read through a plain getter.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.login.Account;

/**
 * 评论
 */
public class Comment {

    @SerializedName("content")
    public String content;

    @SerializedName("add_time_str")
    public String addTimeStr;

    /**
     * 评论用户, 可能为null
     */
    @SerializedName("user_arr")
    public Account userArr;

    public String getContent() {
        return content;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public Account getUserArr() {
        return userArr;
    }
}
