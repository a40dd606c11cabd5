/*
 * Request body carrying one candidate id, sent as a string under the Gson key vote_config_id.
 */
package com.brabezo.www.app.vote;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class VoteRequest extends BaseRequest {

    @SerializedName("vote_config_id")
    public String voteConfigId;

    public void setVoteConfigId(String voteConfigId) {
        this.voteConfigId = voteConfigId;
    }
}
