/*
 * Adds category and partner filters to the paging request, under the JSON names category_id and
 * partner_id. MallListFragment never calls either setter, so both keep their default 0 in the
 * requests it builds.
 */
package com.brabezo.www.app.mall;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

public class GoodsListRequest extends PageRequest {
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("partner_id")
    public int partnerId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
