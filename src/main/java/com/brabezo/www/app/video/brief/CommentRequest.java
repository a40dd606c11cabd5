/*
 * Body of an add-comment call: the text and numeric fields go out under the keys Gson maps them
 * to, while the pictures are kept apart for file upload.
 */
package com.brabezo.www.app.video.brief;

import app.api.SharedFile;
import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

import java.util.List;

/**
 * 添加评论: type "1" 视频评论, "2" 订单商品评价
 */
public class CommentRequest extends BaseRequest {

    @SerializedName("type")
    public String type;

    @SerializedName("info_id")
    public int infoId;

    @SerializedName("content")
    public String content;

    @SerializedName("grade")
    public int grade;

    @SerializedName("order_goods_id")
    public int orderGoodsId;

    /**
     * 评价图片, 作为文件上传
     */
    @SerializedName("pics")
    public transient List<SharedFile> pics;

    public void setType(String type) {
        this.type = type;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    /**
     * pics is transient, so Gson skips it when serializing despite its SerializedName, and these
     * files never reach the body through Gson.
     */
    public void setPics(List<SharedFile> pics) {
        this.pics = pics;
    }
}
