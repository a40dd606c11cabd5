/*
 * Response of the actor detail call; Gson parses its item key into the Actor that ActorPresenter
 * shows.
 */
package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class ActorViewResult extends BaseResult {
    @SerializedName("item")
    public Actor item;       // 演员信息

    public Actor getItem() {
        return item;
    }
}
