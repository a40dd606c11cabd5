/*
 * Request body for deleting a cart entry; it sends formatId under the JSON key format_id.
 */
package com.brabezo.www.app.mall.cart;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

//删除
public class DelRequest extends BaseRequest {

    @SerializedName("format_id")
    public int formatId;

    public void setFormatId(int formatId) {
        this.formatId = formatId;
    }
}
