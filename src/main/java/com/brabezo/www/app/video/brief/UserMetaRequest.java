/*
 * Body naming one target of a user-meta action: an int type code and the target's id, sent under
 * Gson's mapped keys.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 用户额外数据 (关注, 收藏, 点赞等): type 为数据类型, info_id 为对象的id
 */
public class UserMetaRequest extends BaseRequest {

    @SerializedName("info_id")
    public int infoId;

    @SerializedName("type")
    public int type;

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
