/*
 * Filter parameters for a paged video list request, written by Gson under snake_case keys on top
 * of what PageRequest carries. Several filters use different Java types from the matching Video
 * fields: partnerId and categoryPid are int here but String in Video, type and status are String
 * here but int there, and the is_* flags are Strings here but ints there. Under Gson's default
 * settings, the int filters are written even when never set, as 0, while unset String filters stay
 * null and are left out of the JSON.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

import java.io.Serializable;

public class VideoListRequest extends PageRequest implements Serializable {

    @SerializedName("user_id")
    public int userId;
    @SerializedName("partner_id")
    public int partnerId;
    @SerializedName("category_pid")
    public int categoryPid;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("type")
    public String type;
    @SerializedName("status")
    public String status;
    /**
     * year is an int here but a String in Video, so a value taken from a Video must be parsed
     * before it is set.
     */
    @SerializedName("year")
    public int year;
    /**
     * Flags kept as Strings: leaving one null drops it from the body under Gson's defaults, unlike
     * the int fields, which always go out.
     */
    @SerializedName("is_private")
    public String isPrivate;
    @SerializedName("is_charge")
    public String isCharge;
    @SerializedName("is_vip")
    public String isVip;
    @SerializedName("is_hot")
    public String isHot;
    @SerializedName("is_recommend")
    public String isRecommend;
    /**
     * Has a setter but no getter, like partnerId; it is read only through the field or the
     * serialized body.
     */
    @SerializedName("vod_status")
    public int vodStatus;
    /**
     * attr_1 to attr_3 are separate int filters; each is sent as 0 unless set.
     */
    @SerializedName("attr_1")
    public int attr1;
    @SerializedName("attr_2")
    public int attr2;
    @SerializedName("attr_3")
    public int attr3;

    public int getAttr1() {
        return attr1;
    }

    public int getAttr2() {
        return attr2;
    }

    public int getAttr3() {
        return attr3;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public int getCategoryPid() {
        return this.categoryPid;
    }

    public String getIsCharge() {
        return this.isCharge;
    }

    public String getIsHot() {
        return this.isHot;
    }

    public String getIsPrivate() {
        return this.isPrivate;
    }

    public String getIsRecommend() {
        return this.isRecommend;
    }

    public String getIsVip() {
        return this.isVip;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getYear() {
        return this.year;
    }

    public void setAttr1(int attr1) {
        this.attr1 = attr1;
    }

    public void setAttr2(int attr2) {
        this.attr2 = attr2;
    }

    public void setAttr3(int attr3) {
        this.attr3 = attr3;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryPid(int categoryPid) {
        this.categoryPid = categoryPid;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVodStatus(int vodStatus) {
        this.vodStatus = vodStatus;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
