/*
 * Holds a user profile that Gson fills from a reply's snake_case and camel-case keys, covering
 * identity and token, grade and status, personal details, order and wallet figures, WeChat profile
 * data and a nested Partner. Every field is public and has a getter; most also have a setter, so
 * code can both read the parsed reply and update the cached copy. Implementing Serializable lets
 * the object pass through standard Java serialization.
 */
package com.cc.jzlibrary.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 账户信息
 * */

public class Account implements Serializable {

    /**
     * Stays 0 when user_id is absent, as Gson leaves missing primitives at their Java default;
     * with no IntegerTypeAdapter here, a quoted number such as "42" still reads as 42 but an empty
     * or non-numeric string fails the whole parse.
     */
    @SerializedName("user_id")
    public int userId;
    @SerializedName("token")
    public String token;

    @SerializedName("avatar")
    public String avatar;
    /**
     * partnerId is read the same way as userId and has no setter, so it changes only through the
     * public field.
     */
    @SerializedName("partner_id")
    public int partnerId;
    @SerializedName("grade")
    public int grade;
    @SerializedName("grade_str")
    public String gradeStr;
    /**
     * status is text, not an int, so checks must compare strings with equals rather than numbers.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("status_str")
    public String statusStr;
    /**
     * isAdmin is text as well, not a boolean; a flag check has to compare its string value.
     */
    @SerializedName("is_admin")
    public String isAdmin;
    @SerializedName("is_admin_str")
    public String isAdminStr;
    @SerializedName("purviewgroup_id")
    public String purviewgroupId;

    @SerializedName("phone")
    public String phone;
    @SerializedName("nickName")
    public String nickname;     //昵称
    /**
     * Same camel-case rule: only a key spelled "realName" fills this field.
     */
    @SerializedName("realName")
    public String realname;    //真实姓名
    @SerializedName("sex")
    public String sex;         //性别
    @SerializedName("sex_str")
    public String sexStr;     //性别字符串
    /**
     * Dates and times in this class stay raw strings with no parsing, so their format is whatever
     * the reply sent.
     */
    @SerializedName("birth")
    public String birth;       //出生日期
    @SerializedName("area_id")
    public String areaId;      //区域ID
    @SerializedName("area_str")
    public String areaStr;     //区域名称
    @SerializedName("addr")
    public String addr;        //详细地址
    @SerializedName("add_time")
    public String addTime;     //添加时间

    @SerializedName("last_time")
    public String lastTime;
    @SerializedName("last_time_str")
    public String lastTimeStr;
    @SerializedName("vip_end_time")
    public String vipEndTime;  //vip到期时间
    @SerializedName("vip_end_time_str")
    public String vipEndTimeStr;

    @SerializedName("video_verify")
    public int videoVerify;
    @SerializedName("last_login_time")
    public String lastLoginTime;   //上一次的登陆时间
    @SerializedName("add_time_str")
    public String addTimeStr;
    /**
     * Counts and money totals here are strings, so arithmetic needs explicit parsing first;
     * Partner keeps its money figures as floats instead.
     */
    @SerializedName("order_num")
    public String orderNum;        //订单数量
    @SerializedName("order_pay_total")
    public String orderPayTotal;   //订单流水
    @SerializedName("wallet_total")
    public String walletTotal; //钱包总金额
    /**
     * fansTotal, metaArr3 and videoVerify are ints without setters; they change only through the
     * public fields or a new parse.
     */
    @SerializedName("fans_total")
    public int fansTotal;          //粉丝数量
    @SerializedName("meta_arr_3")
    public int metaArr3;


    /**
     * The weixin_* values, including sex and times, are copied verbatim as strings with no
     * conversion.
     */
    @SerializedName("weixin_language")
    public String weixinLanguage;
    @SerializedName("weixin_city")
    public String weixinCity;
    @SerializedName("weixin_country")
    public String weixinCountry;
    @SerializedName("weixin_sex")
    public String weixinSex;
    @SerializedName("weixin_sex_str")
    public String weixinSexStr;
    @SerializedName("weixin_lastupdate_time")
    public String weixinLastupdateTime;
    /**
     * The key "weixin_nickName" mixes snake and camel case; Gson fills this field only when that
     * exact spelling appears.
     */
    @SerializedName("weixin_nickName")
    public String weixinNickname;
    @SerializedName("weixin_subscribe_time")
    public String weixinSubscribeTime;
    @SerializedName("weixin_province")
    public String weixinProvince;
    @SerializedName("weixin_headimgurl")
    public String weixinHeadimgurl;

    public Partner partner;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeStr() {
        return gradeStr;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAdminStr() {
        return isAdminStr;
    }

    public String getPurviewgroupId() {
        return purviewgroupId;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getBirth() {
        return birth;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLastTimeStr() {
        return lastTimeStr;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getVipEndTimeStr() {
        return vipEndTimeStr;
    }

    public int getVideoVerify() {
        return videoVerify;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderPayTotal() {
        return orderPayTotal;
    }

    public String getWalletTotal() {
        return walletTotal;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public int getMetaArr3() {
        return metaArr3;
    }

    public String getWeixinLanguage() {
        return weixinLanguage;
    }

    public String getWeixinCity() {
        return weixinCity;
    }

    public String getWeixinCountry() {
        return weixinCountry;
    }

    public String getWeixinSex() {
        return weixinSex;
    }

    public String getWeixinSexStr() {
        return weixinSexStr;
    }

    public String getWeixinLastupdateTime() {
        return weixinLastupdateTime;
    }

    public String getWeixinNickname() {
        return weixinNickname;
    }

    public String getWeixinSubscribeTime() {
        return weixinSubscribeTime;
    }

    public String getWeixinProvince() {
        return weixinProvince;
    }

    public String getWeixinHeadimgurl() {
        return weixinHeadimgurl;
    }

    /**
     * May return null when the reply had no partner object, so check before reading wallet figures
     * through it.
     */
    public Partner getPartner() {
        return partner;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Overwrites the token in this object only; the newToken field of BaseResult is separate and
     * not read here.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Changes grade only; gradeStr keeps its previous text until setGradeStr is also called, as
     * nothing here links the pair.
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeStr(String gradeStr) {
        this.gradeStr = gradeStr;
    }

    /**
     * Likewise updates status alone, leaving statusStr as it was.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Sets isAdmin alone; isAdminStr is not refreshed.
     */
    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsAdminStr(String isAdminStr) {
        this.isAdminStr = isAdminStr;
    }

    public void setPurviewgroupId(String purviewgroupId) {
        this.purviewgroupId = purviewgroupId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Updates sex without touching sexStr.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Sets addTime only; addTimeStr is independent.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Sets lastTime only; lastTimeStr keeps its old text.
     */
    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastTimeStr(String lastTimeStr) {
        this.lastTimeStr = lastTimeStr;
    }

    /**
     * Sets vipEndTime only; vipEndTimeStr has no setter, so its text can go stale unless that
     * field is assigned directly.
     */
    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderPayTotal(String orderPayTotal) {
        this.orderPayTotal = orderPayTotal;
    }

    public void setWalletTotal(String walletTotal) {
        this.walletTotal = walletTotal;
    }

    public void setWeixinLanguage(String weixinLanguage) {
        this.weixinLanguage = weixinLanguage;
    }

    public void setWeixinCity(String weixinCity) {
        this.weixinCity = weixinCity;
    }

    public void setWeixinCountry(String weixinCountry) {
        this.weixinCountry = weixinCountry;
    }

    public void setWeixinSex(String weixinSex) {
        this.weixinSex = weixinSex;
    }

    public void setWeixinSexStr(String weixinSexStr) {
        this.weixinSexStr = weixinSexStr;
    }

    public void setWeixinLastupdateTime(String weixinLastupdateTime) {
        this.weixinLastupdateTime = weixinLastupdateTime;
    }

    public void setWeixinNickname(String weixinNickname) {
        this.weixinNickname = weixinNickname;
    }

    public void setWeixinSubscribeTime(String weixinSubscribeTime) {
        this.weixinSubscribeTime = weixinSubscribeTime;
    }

    public void setWeixinProvince(String weixinProvince) {
        this.weixinProvince = weixinProvince;
    }

    public void setWeixinHeadimgurl(String weixinHeadimgurl) {
        this.weixinHeadimgurl = weixinHeadimgurl;
    }

    /**
     * Replaces the whole nested Partner reference; passing null clears it, after which getPartner
     * returns null.
     */
    public void setPartner(Partner partner) {
        this.partner = partner;
    }
}
