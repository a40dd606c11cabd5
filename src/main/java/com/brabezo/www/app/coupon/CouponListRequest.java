/*
 * Request body for one page of the coupon list, adding the type and status filters to
 * PageRequest's paging fields under the JSON names Gson writes.
 */
package com.brabezo.www.app.coupon;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

/**
 * 优惠券列表请求: type 券类型, status 1 未使用, 2 已使用, 3 已失效
 */
public class CouponListRequest extends PageRequest {

    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public int status;

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
