/*
 * Request body identifying a vote by its integer id, sent under the Gson key vote_id.
 */
package com.brabezo.www.app.vote;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class VoteViewRequest extends BaseRequest {

    @SerializedName("vote_id")
    public int voteId;

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }
}
