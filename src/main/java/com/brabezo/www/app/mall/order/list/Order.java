package com.brabezo.www.app.mall.order.list;

import c.g.a.c.a.b.b_2;
import c.k.a.v.c_2;

import com.cc.pay.info.WeiXinPayInfo;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.receive.list.ReceiveAddress;

import java.util.List;

/**
 * One order as the order list shows it; it also carries per-row display fields so a single order
 * can back a list row.
 */
public class Order implements b_2 {
    @c_2("order_id")
    public int orderId;
    @c_2("ocode")
    public String ocode;
    @c_2("status")
    public int status;
    @c_2("status_str")
    public String statusStr;
    @c_2("add_time")
    public long addTime;
    @c_2("add_time_str")
    public String addTimeStr;
    @c_2("expires_time")
    public long expiresTime;
    @c_2("finish_time_str")
    public String finishTimeStr;
    @c_2("pay_price")
    public float payPrice;
    @c_2("remark")
    public String remark;
    @c_2("order_goods_arr")
    public List<OrderGoods> orderGoodsArr;
    @c_2("partner_arr")
    public Partner partnerArr;
    @c_2("pay_type_str")
    public String payTypeStr;
    @c_2("addr_info")
    public ReceiveAddress receiveAddress;

    @c_2("logistics_number")
    public String logisticsNumber;
    @c_2("logistics_time_str")
    public String logisticsTimeStr;
    @c_2("pay_time_str")
    public String payTimeStr;
    @c_2("receipt_time_str")
    public String receiptTimeStr;
    @c_2("weixin_payinfo")
    public WeiXinPayInfo weiXinPayInfo;
    /**
     * Unlike the WeiXin payment info, the Alipay payment info is held as a plain String.
     */
    @c_2("alipay_payinfo")
    public String aliPayPayInfo;

    @c_2("discount_price")
    public float discountPrice;
    @c_2("trade_no")
    public String tradeNo;

    public boolean isConfirmPaySuccess;

    // 列表显示item
    public OrderGoods itemOrderGoods;
    public int itemType;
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
     * Required by b_2; returns the itemType set here on the client, not the order's status.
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

    /**
     * Only some fields have setters; the rest are public and are written directly.
     */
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
