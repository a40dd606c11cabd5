/*
 * Plain Gson model of one actor, mapped from the keys pic, name, content and actor_id and read
 * through getters.
 */
package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

public class Actor {
    @SerializedName("pic")
    public String pic;       // 演员头像
    @SerializedName("name")
    public String name;      // 演员名称
    @SerializedName("content")
    public String content;   // 演员简介
    @SerializedName("actor_id")
    public int actorId;      // 演员ID

    public int getActorId() {
        return actorId;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
