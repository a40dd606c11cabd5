package com.brabezo.www.app.video.brief.home;

import c.k.a.v.c_2;

/**
 * Profile of one user. Grade and sex come both as codes and as display text (gradeStr, sexStr).
 * The int counters are 0 when not assigned.
 */
public class UserInfo {
    /**
     * 用户ID
     */
    @c_2("user_id")
    public String userId;
    /**
     * 头像地址
     */
    @c_2("avatar")
    public String avatar;
    /**
     * 用户等级
     */
    @c_2("grade")
    public String grade;
    /**
     * 性别
     */
    @c_2("sex")
    public String sex;
    /**
     * 昵称
     */
    @c_2("nickName")
    public String nickname;
    /**
     * 用户等级文本
     */
    @c_2("grade_str")
    public String gradeStr;
    /**
     * 性别文本
     */
    @c_2("sex_str")
    public String sexStr;
    /**
     * 视频总数
     */
    @c_2("video_count")
    public int videoCount;
    /**
     * 粉丝总数
     */
    @c_2("fans_total")
    public int fansTotal;
    /**
     * 点赞总数
     */
    @c_2("give_total")
    public int giveTotal;
    /**
     * 浏览总次数
     */
    @c_2("pv_total")
    public int pvTotal;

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
