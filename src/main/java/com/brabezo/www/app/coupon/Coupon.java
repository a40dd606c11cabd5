/*
 * Gson and Serializable model of one coupon. It also acts as a multi-item entity, so a list
 * adapter can pick a layout from getItemType. CouponDetailsDialog reads its price, time strings,
 * status text and linked order.
 */
package com.brabezo.www.app.coupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.order.list.Order;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupon implements MultiItemEntity, Serializable {

    @SerializedName("add_time")
    private long addTime;

    @SerializedName("add_time_str")
    private String addTimeStr;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("end_time_str")
    private String endTimeStr;

    /**
     * Linked order, which may be null; the details dialog then leaves the use-time and order-code
     * texts empty and hides their rows.
     */
    @SerializedName("order_arr")
    private Order orderArr;

    @SerializedName("price")
    private float price;

    @SerializedName("status")
    private int status;

    @SerializedName("status_str")
    private String statusStr;

    @SerializedName("ticket_id")
    private int ticketId;

    @SerializedName("type")
    private int type;

    @SerializedName("type_str")
    private String typeStr;

    /**
     * Keeps status 1, 2 and 3 as they are and maps any other status to 1, including 0 and
     * negatives, so the view type is one of three values. For example, status 5 gives 1.
     */
    @Override
    public int getItemType() {
        int status = getStatus();

        switch (status) {
            case 1:
            case 2:
            case 3:
                return status;

            default:
                return 1;
        }
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public Order getOrderArr() {
        return orderArr;
    }

    public float getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getTicketId() {
        return ticketId;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
