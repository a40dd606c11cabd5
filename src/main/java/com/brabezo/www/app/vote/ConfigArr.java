/*
 * Holds one vote candidate parsed from JSON, combining server fields (name, picture, vote total,
 * attached goods or video, module kind) with display state that VoteSortTask fills in: ranking,
 * item type, whether the user already voted for it and whether voting is open. As a
 * MultiItemEntity, its item type picks the row layout in a multi-type list adapter.
 */
package com.brabezo.www.app.vote;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.video.brief.Video;

public class ConfigArr implements MultiItemEntity {

    @SerializedName("goods_arr")
    public Goods goodsArr;

    @SerializedName("info_id")
    public int infoId;

    /**
     * VoteSortTask maps this string to itemType: video becomes 1, goods becomes 4, and text, empty
     * or anything else becomes 2.
     */
    @SerializedName("modules")
    public String modules;

    @SerializedName("modules_str")
    public String modulesStr;

    @SerializedName("name")
    public String name;

    @SerializedName("pic")
    public String pic;

    @SerializedName("sorting")
    public String sorting;

    @SerializedName("video_arr")
    public Video videoArr;

    @SerializedName("vote_config_id")
    public int voteConfigId;

    @SerializedName("vote_total")
    public int voteTotal;
    /**
     * Stays 0 until VoteSortTask assigns it; getItemType returns it for layout selection.
     */
    public int itemType;
    public boolean isAlreadyVoted = false;
    public boolean isCanVoted = false;
    /**
     * Zero-based position after sorting by vote total, so the candidate with the most votes has
     * ranking 0.
     */
    public int ranking;

    public Goods getGoodsArr() {
        return goodsArr;
    }

    public int getInfoId() {
        return infoId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getModules() {
        return modules;
    }

    public String getModulesStr() {
        return modulesStr;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getRanking() {
        return ranking;
    }

    public String getSorting() {
        return sorting;
    }

    public Video getVideoArr() {
        return videoArr;
    }

    public int getVoteConfigId() {
        return voteConfigId;
    }

    public int getVoteTotal() {
        return voteTotal;
    }

    public boolean isAlreadyVoted() {
        return isAlreadyVoted;
    }

    public boolean isCanVoted() {
        return isCanVoted;
    }

    public void setAlreadyVoted(boolean alreadyVoted) {
        isAlreadyVoted = alreadyVoted;
    }

    public void setCanVoted(boolean canVoted) {
        isCanVoted = canVoted;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
