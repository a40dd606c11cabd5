/*
 * Holds one order as Gson reads it from the order-list JSON, with each @SerializedName key mapped
 * onto a public field and getters and setters returning or storing those fields unchanged.
 * OrderListResult parses a list of these, and each order nests its goods as OrderGoods, its
 * partner, its delivery address and its payment data. It implements MultiItemEntity so a
 * multi-type list adapter can ask getItemType which row layout to use. The fields itemOrderGoods,
 * itemType and itemNumber have no JSON key and are filled on the client through their setters for
 * list display.
 */
package com.brabezo.www.app.mall.order.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.cc.pay.info.WeiXinPayInfo;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.receive.list.ReceiveAddress;

import java.util.List;

public class Order implements MultiItemEntity {
    @SerializedName("order_id")
    public int orderId;
    @SerializedName("ocode")
    public String ocode;
    @SerializedName("status")
    public int status;
    @SerializedName("status_str")
    public String statusStr;
    /**
     * The raw add_time value and the ready-made add_time_str text arrive separately, and nothing
     * here formats one from the other, so the two are kept in step only by the server.
     */
    @SerializedName("add_time")
    public long addTime;
    @SerializedName("add_time_str")
    public String addTimeStr;
    @SerializedName("expires_time")
    public long expiresTime;
    @SerializedName("finish_time_str")
    public String finishTimeStr;
    /**
     * Prices are parsed as float, so a value like 0.1 is held only approximately, and sums of
     * several prices can drift by a small fraction.
     */
    @SerializedName("pay_price")
    public float payPrice;
    @SerializedName("remark")
    public String remark;
    @SerializedName("order_goods_arr")
    public List<OrderGoods> orderGoodsArr;
    /**
     * Despite the key name, partner_arr is read into a single Partner, so Gson expects a JSON
     * object here and fails to parse the order if the server sends an array.
     */
    @SerializedName("partner_arr")
    public Partner partnerArr;
    @SerializedName("pay_type_str")
    public String payTypeStr;
    @SerializedName("addr_info")
    public ReceiveAddress receiveAddress;

    @SerializedName("logistics_number")
    public String logisticsNumber;
    @SerializedName("logistics_time_str")
    public String logisticsTimeStr;
    @SerializedName("pay_time_str")
    public String payTimeStr;
    @SerializedName("receipt_time_str")
    public String receiptTimeStr;
    /**
     * WeChat payment data is parsed into a WeiXinPayInfo object, while Alipay data below stays a
     * raw String, so the two payment paths must consume different shapes.
     */
    @SerializedName("weixin_payinfo")
    public WeiXinPayInfo weiXinPayInfo;
    @SerializedName("alipay_payinfo")
    public String aliPayPayInfo;

    @SerializedName("discount_price")
    public float discountPrice;
    @SerializedName("trade_no")
    public String tradeNo;

    public boolean isConfirmPaySuccess;

    // 列表显示item
    public OrderGoods itemOrderGoods;
    /**
     * Stays 0 until setItemType is called, so every order reports item type 0 to the adapter
     * unless the client assigns another value.
     */
    public int itemType;
    /**
     * Like itemType, this is never read from JSON and holds whatever number setItemNumber last
     * stored, 0 by default.
     */
    public int itemNumber;

    public long getAddTime() {
        return addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getAliPayPayInfo() {
        return aliPayPayInfo;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getFinishTimeStr() {
        return finishTimeStr;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public OrderGoods getItemOrderGoods() {
        return itemOrderGoods;
    }

    /**
     * Required by MultiItemEntity; returns the itemType set here on the client, not the order's status.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public String getLogisticsTimeStr() {
        return logisticsTimeStr;
    }

    public String getOcode() {
        return ocode;
    }

    public List<OrderGoods> getOrderGoodsArr() {
        return orderGoodsArr;
    }

    public int getOrderId() {
        return orderId;
    }

    public Partner getPartnerArr() {
        return partnerArr;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getReceiptTimeStr() {
        return receiptTimeStr;
    }

    public ReceiveAddress getReceiveAddress() {
        return receiveAddress;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public WeiXinPayInfo getWeiXinPayInfo() {
        return weiXinPayInfo;
    }

    public boolean isConfirmPaySuccess() {
        return isConfirmPaySuccess;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAliPayPayInfo(String aliPayPayInfo) {
        this.aliPayPayInfo = aliPayPayInfo;
    }

    public void setConfirmPaySuccess(boolean confirmPaySuccess) {
        isConfirmPaySuccess = confirmPaySuccess;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setItemOrderGoods(OrderGoods itemOrderGoods) {
        this.itemOrderGoods = itemOrderGoods;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOcode(String ocode) {
        this.ocode = ocode;
    }

    public void setOrderGoodsArr(List<OrderGoods> orderGoodsArr) {
        this.orderGoodsArr = orderGoodsArr;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPartnerArr(Partner partnerArr) {
        this.partnerArr = partnerArr;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setWeiXinPayInfo(WeiXinPayInfo weiXinPayInfo) {
        this.weiXinPayInfo = weiXinPayInfo;
    }
}
