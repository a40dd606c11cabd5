/*
 * Paged request for chat history; it adds partner_id to the paging fields that
 * ChatPresenter.loadMessages sets.
 */
package com.brabezo.www.app.mall.service;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

public class ChatContentListRequest extends PageRequest {
    @SerializedName("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
