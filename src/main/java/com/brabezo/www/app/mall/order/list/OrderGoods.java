/*
 * Describes one line of goods inside an order, with quantity, sell price, chosen format and
 * partner, plus the full refund record: type, status, payment status, reason, photos, review note,
 * logistics numbers and their display times. Gson fills the fields from the order JSON under the
 * keys given. The class is Serializable so an instance can be passed whole, for example in an
 * Intent or Bundle. Serializing it also serializes goodsArr, formatArr, partnerArr and refundPics,
 * so when those are non-null their types must be Serializable too, or writing throws
 * NotSerializableException.
 */
package com.brabezo.www.app.mall.order.list;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.goods.details.FormatArr;

import java.io.Serializable;
import java.util.List;

// 订单商品实体
public class OrderGoods implements Serializable {
    @SerializedName("order_goods_id")
    public int orderGoodsId;
    @SerializedName("goods_arr")
    public Goods goodsArr;
    @SerializedName("format_arr")
    public FormatArr formatArr;
    @SerializedName("num")
    public int num;
    @SerializedName("sell_price")
    public float sellPrice;
    @SerializedName("partner_arr")
    public Partner partnerArr;
    /**
     * isRefund, refundStatus and refundType are bare ints whose meaning is decided by the server,
     * so any code comparing them must use the server's values.
     */
    @SerializedName("is_refund")
    public int isRefund; // 是否退货
    @SerializedName("refund_status")
    public int refundStatus; // 退货状态
    /**
     * Each numeric refund status has a matching _str field carrying display text, so screens can
     * show the text without mapping the number themselves.
     */
    @SerializedName("refund_pay_status")
    public int refundPayStatus;
    @SerializedName("refund_pay_status_str")
    public String refundPayStatusStr;
    /**
     * A float like sellPrice, so displayed refund amounts carry float rounding.
     */
    @SerializedName("refund_price_show")
    public float refundPriceShow;
    @SerializedName("refund_type")
    public int refundType;//退货/退款类型
    @SerializedName("refund_type_str")
    public String refundTypeStr;
    @SerializedName("refund_reason")
    public String refundReason;
    @SerializedName("refund_no")
    public String refundNo;
    /**
     * The only field with a setter, so refund photo paths can be replaced after parsing; it is
     * null when the JSON omits the key.
     */
    @SerializedName("refund_pics")
    public List<String> refundPics;
    @SerializedName("refund_logistics_number")
    public String refundLogisticsNumber;
    @SerializedName("refund_time_str")
    public String refundTimeStr;
    @SerializedName("refund_review_time_str")
    public String refundReviewTimeStr;
    @SerializedName("refund_review_note")
    public String refundReviewNote;
    @SerializedName("refund_pay_time_str")
    public String refundPayTimeStr;
    @SerializedName("refund_user_logistics_remark")
    public String refundUserLogisticsRemark;
    @SerializedName("refund_user_logistics_number")
    public String refundUserLogisticsNumber;

    public int status;

    public FormatArr getFormatArr() {
        return formatArr;
    }

    public Goods getGoodsArr() {
        return goodsArr;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public int getNum() {
        return num;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public Partner getPartnerArr() {
        return partnerArr;
    }

    public String getRefundLogisticsNumber() {
        return refundLogisticsNumber;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public int getRefundPayStatus() {
        return refundPayStatus;
    }

    public String getRefundPayStatusStr() {
        return refundPayStatusStr;
    }

    public String getRefundPayTimeStr() {
        return refundPayTimeStr;
    }

    public List<String> getRefundPics() {
        return refundPics;
    }

    public float getRefundPriceShow() {
        return refundPriceShow;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundReviewNote() {
        return refundReviewNote;
    }

    public String getRefundReviewTimeStr() {
        return refundReviewTimeStr;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTimeStr() {
        return refundTimeStr;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getRefundTypeStr() {
        return refundTypeStr;
    }

    public String getRefundUserLogisticsNumber() {
        return refundUserLogisticsNumber;
    }

    public String getRefundUserLogisticsRemark() {
        return refundUserLogisticsRemark;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setRefundPics(List<String> refundPics) {
        this.refundPics = refundPics;
    }
}
