/*
 * Gson model of the user profile carried in the "item" of a user info response. Fields map by
 * SerializedName, so the JSON keys differ from the Java names: "nickName" maps to nickname and
 * "fans_total" to fansTotal. Count fields keep 0 when their key is absent. The user id is a String
 * here, while UserInfoRequest sends an int.
 */
package com.brabezo.www.app.video.brief.home;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public String userId;
    /**
     * 头像地址
     */
    @SerializedName("avatar")
    public String avatar;
    /**
     * 用户等级
     */
    @SerializedName("grade")
    public String grade;
    /**
     * 性别
     */
    @SerializedName("sex")
    public String sex;
    /**
     * 昵称
     */
    @SerializedName("nickName")
    public String nickname;
    /**
     * 用户等级文本
     */
    @SerializedName("grade_str")
    public String gradeStr;
    /**
     * 性别文本
     */
    @SerializedName("sex_str")
    public String sexStr;
    /**
     * 视频总数
     */
    @SerializedName("video_count")
    public int videoCount;
    /**
     * 粉丝总数
     */
    @SerializedName("fans_total")
    public int fansTotal;
    /**
     * 点赞总数
     */
    @SerializedName("give_total")
    public int giveTotal;
    /**
     * 浏览总次数
     */
    @SerializedName("pv_total")
    public int pvTotal;

    /**
     * UserInfoCallback passes the avatar, fans total, video count, give total and pv total to the
     * selection view.
     */
    public String getAvatar() {
        return avatar;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public int getGiveTotal() {
        return giveTotal;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeStr() {
        return gradeStr;
    }

    /**
     * HomeActivity uses this value as the title bar text.
     */
    public String getNickname() {
        return nickname;
    }

    public int getPvTotal() {
        return pvTotal;
    }

    public String getSex() {
        return sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
