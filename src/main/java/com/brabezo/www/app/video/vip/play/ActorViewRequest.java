/*
 * Request body for the actor detail call, sent with the id under actor_id; ActorPresenter fills it
 * through setActorId.
 */
package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class ActorViewRequest extends BaseRequest {
    @SerializedName("actor_id")
    public int actorId;

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }
}
