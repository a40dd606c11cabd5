/*
 * Request body for editing a user's profile, with nickname, birth, sex, avatar file, address and
 * area id on top of BaseRequest, each mapped to a JSON key by its Gson annotation and set through
 * plain setters.
 */
package com.brabezo.www.app.archives;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

import java.io.File;

public class UserEditRequest extends BaseRequest {
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("birth")
    public String birth;
    @SerializedName("sex")
    public String sex;
    /**
     * The avatar is held as a File, not a path or URL string, so whatever sends this request
     * receives the file object itself.
     */
    @SerializedName("avatar")
    public File avatar;
    @SerializedName("addr")
    public String addr;
    /**
     * A primitive int, so an area id that is never set goes out as 0 rather than being absent.
     */
    @SerializedName("area_id")
    public int areaId;

    public String getAddr() {
        return addr;
    }

    public int getAreaId() {
        return areaId;
    }

    public File getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
