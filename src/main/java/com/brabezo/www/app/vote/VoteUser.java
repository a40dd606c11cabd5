/*
 * One of the user's past votes, holding when it was cast (raw and formatted) and the candidate id
 * that VoteSortTask matches against ConfigArr.
 */
package com.brabezo.www.app.vote;

import com.google.gson.annotations.SerializedName;

public class VoteUser {

    @SerializedName("add_time")
    public String addTime;

    @SerializedName("add_time_str")
    public String addTimeStr;

    @SerializedName("vote_config_id")
    public int voteConfigId;

    public String getAddTime() {
        return addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public int getVoteConfigId() {
        return voteConfigId;
    }
}
