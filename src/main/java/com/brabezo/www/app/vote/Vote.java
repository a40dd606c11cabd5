/*
 * Holds vote details parsed by Gson: title, description, cover and share link, an end time, a
 * type, the candidate list and the current user's previous votes.
 */
package com.brabezo.www.app.vote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 投票
 */

public class Vote {

    @SerializedName("config_arr")
    public List<ConfigArr> configArr;

    @SerializedName("content")
    public String content;

    @SerializedName("description")
    public String description;

    @SerializedName("pic")
    public String pic;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("title")
    public String title;

    /**
     * VoteSortTask treats type 2 as always open for voting and type 1 as open only when voteUser
     * is null.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("vote_id")
    public int voteId;

    /**
     * Each entry's vote_config_id marks the matching candidate as already voted.
     */
    @SerializedName("vote_user")
    public List<VoteUser> voteUser;

    /**
     * Has no SerializedName, so Gson maps it by the field name pv.
     */
    public int pv;

    public List<ConfigArr> getConfigArr() {
        return configArr;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPic() {
        return pic;
    }

    public int getPv() {
        return pv;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVoteId() {
        return voteId;
    }

    public List<VoteUser> getVoteUser() {
        return voteUser;
    }
}
