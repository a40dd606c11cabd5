/*
 * Holds one after-sale refund record that Gson fills from the JSON keys named in each
 * @SerializedName, plus an itemType the history list uses to pick a layout. The record fields are
 * only read through getters, and itemType is the only field with a setter. ItemTypeAssignTask sets
 * itemType by list position before HistoryListAdapter renders the record. Any key absent from the
 * JSON leaves its field at the Java default: 0 for numbers and null for strings and the picture
 * list.
 */
package com.brabezo.www.app.mall.order.retreat.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implementing MultiItemEntity lets BaseMultiItemQuickAdapter choose a layout for each row from
 * getItemType.
 */
public class History implements MultiItemEntity {

    @SerializedName("refundlog_id")
    private int refundLogId;
    @SerializedName("order_goods_id")
    private int orderGoodsId;
    @SerializedName("refund_type")
    private int refundType;
    @SerializedName("refund_type_str")
    private String refundTypeStr;
    /**
     * Shown with a currency sign by the adapter, which hides the amount row unless this is greater
     * than 0.
     */
    @SerializedName("refund_price")
    private float refundPrice;
    @SerializedName("refund_reason")
    private String refundReason;
    /**
     * May be null when the key is absent, so the adapter checks for null before reading the size
     * or the entries.
     */
    @SerializedName("refund_pics")
    private List<String> refundPics;
    @SerializedName("refund_status")
    private int refundStatus;
    @SerializedName("refund_status_str")
    private String refundStatusStr;
    /**
     * Each numeric time has a matching ready-made text field, and the adapter displays only the
     * text versions.
     */
    @SerializedName("refund_time")
    private long refundTime;
    @SerializedName("refund_time_str")
    private String refundTimeStr;
    @SerializedName("last_time")
    private long lastTime;
    @SerializedName("last_time_str")
    private String lastTimeStr;
    @SerializedName("refund_review_note")
    private String refundReviewNote;
    @SerializedName("refund_review_time")
    private long refundReviewTime;
    @SerializedName("refund_review_time_str")
    private String refundReviewTimeStr;
    @SerializedName("refund_user_logistics_number")
    private String refundUserLogisticsNumber;
    @SerializedName("refund_user_logistics_remark")
    private String refundUserLogisticsRemark;
    @SerializedName("refund_logistics_number")
    private String refundLogisticsNumber;
    @SerializedName("partner_id")
    private int partnerId;
    @SerializedName("user_id")
    private int userId;

    // 自定义字段
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getRefundLogId() {
        return refundLogId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getRefundTypeStr() {
        return refundTypeStr;
    }

    public float getRefundPrice() {
        return refundPrice;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public List<String> getRefundPics() {
        return refundPics;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusStr() {
        return refundStatusStr;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public String getRefundTimeStr() {
        return refundTimeStr;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getLastTimeStr() {
        return lastTimeStr;
    }

    public String getRefundReviewNote() {
        return refundReviewNote;
    }

    public long getRefundReviewTime() {
        return refundReviewTime;
    }

    public String getRefundReviewTimeStr() {
        return refundReviewTimeStr;
    }

    public String getRefundUserLogisticsNumber() {
        return refundUserLogisticsNumber;
    }

    public String getRefundUserLogisticsRemark() {
        return refundUserLogisticsRemark;
    }

    public String getRefundLogisticsNumber() {
        return refundLogisticsNumber;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Called only by ItemTypeAssignTask in the code shown here, once per record, before the list
     * reaches the adapter.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
