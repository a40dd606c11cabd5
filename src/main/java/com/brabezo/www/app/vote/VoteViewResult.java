/*
 * Result wrapper whose single item field holds the Vote parsed from the item key.
 */
package com.brabezo.www.app.vote;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class VoteViewResult extends BaseResult {

    @SerializedName("item")
    public Vote item;

    public Vote getItem() {
        return item;
    }
}
