/*
 * Paged query for a comment list, with Gson writing each field under its snake_case key. The type
 * string decides which of the id fields the list is filtered by, as the class comment lists.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

/**
 * 评论列表: type "1" 视频评论 (info_id), "2" 商品评价 (goods_id, grade_level, user_id)
 */
public class CommentListRequest extends PageRequest {

    @SerializedName("type")
    public String type;

    @SerializedName("info_id")
    public int infoId;

    @SerializedName("goods_id")
    public int goodsId;

    @SerializedName("user_id")
    public int userId;

    /**
     * 0 全部, 1 好评, 2 中评, 3 差评
     */
    @SerializedName("grade_level")
    public int gradeLevel;

    public void setType(String type) {
        this.type = type;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaving the grade unset keeps it at 0, which asks for every grade.
     */
    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }
}
